/*
 * Types /sethome and /home as the player through Game.type, then checks the chat text and the
 * player's world, position and facing. A new Game per test gives a new player with a fresh random
 * UUID, so no home saved by an earlier test is found. Two tests call HomeStorage.setHome directly
 * to plant dimension text that /sethome could never store.
 */
package com.garvatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvatro.storage.HomeStorage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** /sethome and /home, typed as the player into the stand-in game, which loads the mod through fabric.mod.json. */
class ServerCommandsTest {
    private final ByteArrayOutputStream chat = new ByteArrayOutputStream();
    private Game game;

    @BeforeEach
    void start() throws Exception {
        // Chat from this game lands in the chat buffer, which type clears before each call.
        game = new Game(new File("target/game"), new PrintStream(chat, true, StandardCharsets.UTF_8));
    }

    private String type(String... lines) throws Exception {
        chat.reset();
        for (String line : lines) game.type(line);
        return chat.toString(StandardCharsets.UTF_8);
    }

    /**
     * The id text of the player's current world, for example minecraft:the_nether after /home to a
     * home there.
     */
    private String dimension() {
        return game.player.world.method_27983().method_29177().toString();
    }

    @Test
    void modLoadRegistersBothCommands() throws Exception {
        // The red prefix comes from class_2168.method_9213, so /home reached its error path; the
        // next line shows /sethome is registered as well.
        assertEquals("[#FF5555] You haven't set a home location yet! Use /sethome first.\n", type("/home"));
        assertTrue(type("/sethome").startsWith("Home set at"));
    }

    @Test
    void homeReturnsToTheCentreOfTheLatestHomeBlock() throws Exception {
        // 10.2, 64, -2.5 floors to block 10, 64, -3, which is what /sethome stores and reports.
        assertEquals("Home set at 10, 64, -3 in minecraft:overworld\n", type("tp 10.2 64 -2.5", "/sethome"));
        assertEquals("Teleported to home at 10, 64, -3\n", type("tp 100 70 100", "/home"));
        // /home puts the player at the block's centre: x 10 + 0.5 = 10.5, z -3 + 0.5 = -2.5, and y
        // stays at the block's 64.0.
        assertEquals(10.5, game.player.x);
        assertEquals(64.0, game.player.y);
        assertEquals(-2.5, game.player.z);

        // A second /sethome replaces the first, so block x 1 now gives 1.5.
        type("tp 1 2 3", "/sethome", "tp 50 50 50", "/home");
        assertEquals(1.5, game.player.x);
    }

    @Test
    void homeInAnotherDimensionKeepsYawAndPitch() throws Exception {
        type("tp 8 70 8 minecraft:the_nether", "/sethome", "tp 0 64 0 minecraft:overworld");
        // Facing is set after the last tp, so the asserts below show /home carries the current yaw
        // and pitch across dimensions.
        game.player.yaw = 90;
        game.player.pitch = -15;
        assertEquals("Teleported to home at 8, 70, 8\n", type("/home"));
        assertEquals("minecraft:the_nether", dimension());
        assertEquals(8.5, game.player.x);
        assertEquals(90, game.player.yaw);
        assertEquals(-15, game.player.pitch);
    }

    @Test
    void storedDimensionIsParsedOrGuessedByNameOrRefused() throws Exception {
        // A well-formed id that names no loaded world: /home refuses it and the player stays in
        // the overworld.
        HomeStorage.setHome(game.player.method_5845(), new class_2338(1, 2, 3), "minecraft:deep_dark");
        assertEquals("[#FF5555] Your home dimension no longer exists!\n", type("/home"));
        assertEquals("minecraft:overworld", dimension());

        // class_2960 rejects this text for its capitals and space, yet /home is expected to reach
        // minecraft:the_nether.
        HomeStorage.setHome(game.player.method_5845(), new class_2338(1, 2, 3), "Minecraft:The nether");
        assertEquals("Teleported to home at 1, 2, 3\n", type("/home"));
        assertEquals("minecraft:the_nether", dimension());
    }
}
