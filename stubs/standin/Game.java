// Stand-in for the game itself, which no registry here serves: one process holding the server (three
// dimensions, one player) and the client, loading the mod as the Fabric loader (fabric.mod.json) and
// Forge's event bus (@Mod.EventBusSubscriber classes) would, then playing the lines typed on standard
// input and printing what the player sees.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7924;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;

public class Game {
    public final class_3222 player;
    public final Minecraft client;
    private final MinecraftServer server;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Map<EventBusSubscriber.Bus, List<Method>> subscribers = new EnumMap<>(EventBusSubscriber.Bus.class);
    private final PrintStream out;

    public Game(File gameDirectory, PrintStream out) throws Exception {
        this.out = out;
        class_3218 overworld = new class_3218(dimension("minecraft:overworld"));
        server = new MinecraftServer(overworld, new class_3218(dimension("minecraft:the_nether")), new class_3218(dimension("minecraft:the_end")));
        player = new class_3222(UUID.randomUUID().toString(), overworld);
        client = new Minecraft(gameDirectory, new LocalPlayer(out), out);

        // Fabric: create the mod's main entrypoints, then let the mod register its commands.
        Path modFile = Path.of(Game.class.getResource("/fabric.mod.json").toURI());
        JsonObject mod = JsonParser.parseString(Files.readString(modFile)).getAsJsonObject();
        // Only string entries are read; the Fabric loader also takes objects naming an adapter and
        // value.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Fired once here with an empty registry access; the game fires it for each dispatcher it
        // builds.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), new class_2170.class_5364());

        // Forge: find the mod's event bus subscribers among its compiled classes.
        Path classes = modFile.getParent();
        String modId = mod.get("id").getAsString();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Game.class.getClassLoader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // The annotation's Dist list is not checked; Forge skips CLIENT subscribers
                // outside the client.
                if (subscriber == null || !subscriber.modid().equals(modId)) continue;
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) subscribers.computeIfAbsent(subscriber.bus(), bus -> new ArrayList<>()).add(method);
                }
            }
        }
        post(EventBusSubscriber.Bus.MOD, new RegisterKeyMappingsEvent(keyMappings));
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Game game = new Game(new File(args.length > 0 ? args[0] : "run"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            out.println("> " + line);
            try {
                game.type(line);
            } catch (Exception e) {
                out.println("Error: " + e.getMessage());
            }
        }
    }

    /** Plays one typed line: /command, tp X Y Z [DIMENSION], key K, click N or esc; then draws the open screen. */
    public void type(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new class_2168(server, player, out));
        } else if (words[0].equals("tp")) {
            class_3218 world = words.length > 4 ? server.method_3847(dimension(words[4])) : player.world;
            if (world == null) throw new IllegalArgumentException("No such dimension: " + words[4]);
            player.method_48105(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Set.of(), player.yaw, player.pitch, true);
        } else if (words[0].equals("key")) {
            // Letter keys are numbered by their upper-case character; in-game keys count only while no screen is open.
            int key = Character.toUpperCase(words[1].charAt(0));
            if (client.screen == null) keyMappings.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++);
            post(EventBusSubscriber.Bus.FORGE, new InputEvent.Key());
        } else if (words[0].equals("click")) {
            client.screen.buttons.get(Integer.parseInt(words[1])).press();
        } else if (words[0].equals("esc")) {
            client.m_91152_(null);
        } else {
            throw new IllegalArgumentException("Unknown input: " + line);
        }
        if (client.screen != null) client.screen.m_6305_(new PoseStack(), 0, 0, 0);
    }

    private static class_5321<class_1937> dimension(String id) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
    }

    private void post(EventBusSubscriber.Bus bus, Object event) throws ReflectiveOperationException {
        for (Method method : subscribers.getOrDefault(bus, List.of())) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            method.setAccessible(true);
            method.invoke(null, event);
        }
    }
}
