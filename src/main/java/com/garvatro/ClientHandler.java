/*
 * Holds the client's three display settings (language, success color, error color) in static
 * fields and stores them as a JSON object with the keys "lang", "color" and "errorColor". It also
 * opens SetHomeScreen when MENU_KEY fires, and prints colored chat messages. handleMessage looks
 * up a message key in a table for the current language, substitutes the argument, and picks the
 * success or error color from the key's suffix. loadConfig has to run before saved values take
 * effect; until then the defaults RU, GREEN and RED apply.
 */
package com.garvatro;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "sethome", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientHandler {
    
    /**
     * Defaults to Z and is limited to the in-game conflict context. ClientModEvents registers it,
     * and onKeyInput checks it on every key event.
     */
    public static final KeyMapping MENU_KEY = new KeyMapping("key.sethome.menu", 
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 
            GLFW.GLFW_KEY_Z, "category.sethome");

    /**
     * getTranslated and the screen labels only recognise "RU", "EN" and "DE". With any other value
     * every message prints as its raw key, and the labels fall back to English.
     */
    public static String currentLang = "RU";
    /**
     * Passed by name to getColorHex, so an unknown name shows as white rather than failing.
     */
    public static String currentColor = "GREEN";
    public static String currentErrorColor = "RED"; // Цвет для ошибок

    /**
     * Built once when the class initialises, as config/sethome_config.json under the File
     * f_91069_.
     */
    private static final File CONFIG_FILE = new File(Minecraft.m_91087_().f_91069_, "config/sethome_config.json");
    private static final Gson GSON = new Gson();

    public static void loadConfig() {
        try {
            // A missing file leaves all three fields untouched. Each key is optional, so absent
            // keys keep their current values. Any exception, such as malformed JSON or a
            // non-string value, is printed and swallowed, and fields assigned before the failure
            // keep their new values.
            if (CONFIG_FILE.exists()) try (FileReader reader = new FileReader(CONFIG_FILE)) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                if (json.has("lang")) currentLang = json.get("lang").getAsString();
                if (json.has("color")) currentColor = json.get("color").getAsString();
                if (json.has("errorColor")) currentErrorColor = json.get("errorColor").getAsString();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void saveConfig() {
        try {
            // Creates the config directory first, so the writer does not fail on a first save when
            // the directory is absent.
            CONFIG_FILE.getParentFile().mkdirs();
            JsonObject json = new JsonObject();
            json.addProperty("lang", currentLang);
            json.addProperty("color", currentColor);
            json.addProperty("errorColor", currentErrorColor);
            
            FileWriter writer = new FileWriter(CONFIG_FILE);
            GSON.toJson(json, writer);
            writer.close();
        } catch (Exception e) { e.printStackTrace(); }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Each press builds a new SetHomeScreen, whose m_7856_ re-reads the current settings, so
        // the menu always reflects the static fields.
        if (MENU_KEY.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new SetHomeScreen());
        }
    }

    /**
     * Единый обработчик сообщений. Сам решает, каким цветом покрасить текст.
     */
    public static void handleMessage(String key, String arg) {
        // A key with no entry comes back unchanged. For example, "foo.bar" prints as "foo.bar".
        String rawText = getTranslated(key);
        // Every "%s" is replaced, and a null arg throws from String.replace. Example:
        // "home.cooldown" in EN with arg "5" gives "Wait 5 sec before teleporting again.".
        rawText = rawText.replace("%s", arg);

        // Определяем, какой цвет использовать
        int colorHex;
        // Only keys ending in ".success" get currentColor. So "home.success" is drawn in the
        // success color, while "home.cooldown", "sethome.limit" and even unknown keys use the
        // error color.
        if (key.endsWith(".success")) {
            colorHex = getColorHex(currentColor);
        } else {
            colorHex = getColorHex(currentErrorColor); // Для всех остальных ключей
        }

        // The RGB value is applied through the component's style, so the whole message is one
        // color.
        MutableComponent component = Component.m_237113_(rawText).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(colorHex)));
        Minecraft.m_91087_().f_91074_.m_5661_(component, false);
    }

    /**
     * The table is rebuilt on every call from the current currentLang. A language change in the
     * menu therefore applies to the very next message with no reload.
     */
    private static String getTranslated(String key) {
        Map<String, String> dict = new HashMap<>();
        if (currentLang.equals("RU")) {
            dict.put("sethome.success", "Точка дома успешно установлена!");
            dict.put("sethome.limit", "Лимит! У вас может быть только 1 дом. Удалите старый через /deletehome.");
            dict.put("sethome.wrong_dimension", "Нельзя ставить дом в Аду или Энде!");
            dict.put("home.success", "Вы успешно телепортировались домой!");
            dict.put("home.notfound", "У вас нет дома. Поставьте его через /sethome.");
            dict.put("home.cooldown", "Подождите %s сек. перед следующим телепортом.");
            dict.put("home.pvp", "Вы в бою! Телепорт будет доступен через %s сек.");
            dict.put("deletehome.success", "Точка дома успешно удалена!");
            dict.put("deletehome.notfound", "У вас нет дома для удаления.");
        } else if (currentLang.equals("EN")) {
            dict.put("sethome.success", "Home successfully set!");
            dict.put("sethome.limit", "Limit reached! You can only have 1 home. Use /deletehome first.");
            dict.put("sethome.wrong_dimension", "You cannot set a home in the Nether or End!");
            dict.put("home.success", "Successfully teleported home!");
            dict.put("home.notfound", "You have no home set. Use /sethome.");
            dict.put("home.cooldown", "Wait %s sec before teleporting again.");
            dict.put("home.pvp", "You are in combat! Teleport available in %s sec.");
            dict.put("deletehome.success", "Home successfully deleted!");
            dict.put("deletehome.notfound", "You have no home to delete.");
        } else if (currentLang.equals("DE")) {
            dict.put("sethome.success", "Zuhause erfolgreich gesetzt!");
            dict.put("sethome.limit", "Limit erreicht! Du kannst nur 1 Zuhause haben. Nutze zuerst /deletehome.");
            dict.put("sethome.wrong_dimension", "Du kannst im Nether oder End kein Zuhause setzen!");
            dict.put("home.success", "Erfolgreich nach Hause teleportiert!");
            dict.put("home.notfound", "Du hast kein Zuhause. Nutze /sethome.");
            dict.put("home.cooldown", "Warten Sie %s Sek. vor dem nächsten Teleport.");
            dict.put("home.pvp", "Du bist im Kampf! Teleport in %s Sek. verfügbar.");
            dict.put("deletehome.success", "Zuhause erfolgreich gelöscht!");
            dict.put("deletehome.notfound", "Du hast kein Zuhause zum Löschen.");
        }
        // An unmatched language leaves the map empty, so this falls back to returning the key
        // itself.
        return dict.getOrDefault(key, key);
    }

    /**
     * The names match the colors array in SetHomeScreen. Any other name, including "WHITE", maps
     * to 0xFFFFFF, and a null name throws in the switch.
     */
    public static int getColorHex(String colorName) {
        switch (colorName) {
            case "RED": return 0xFF5555;
            case "GREEN": return 0x55FF55;
            case "BLUE": return 0x5555FF;
            case "YELLOW": return 0xFFFF55;
            case "GOLD": return 0xFFAA00;
            case "AQUA": return 0x55FFFF;
            case "WHITE": default: return 0xFFFFFF;
        }
    }
}
