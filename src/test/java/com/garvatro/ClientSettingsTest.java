/*
 * Checks that the client half of the mod loads saved settings and, from a broken file, keeps the
 * defaults. It checks that the Z key opens the settings screen, that its buttons cycle the values
 * and that saving writes the file, and that chat messages come out translated and coloured. Each
 * test builds a new Game over target/game that prints into the seen buffer. Results are read three
 * ways: from ClientHandler's static fields, from the JSON at SETTINGS, and from what type returns
 * for the lines it plays.
 */
package com.garvatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * The menu key, settings screen, settings file and chat messages, run in the stand-in game, which
 * delivers Forge's events to the mod's subscribers. ClientHandler keeps its settings and file path in
 * statics, so every test shares one game directory and starts from the defaults.
 */
class ClientSettingsTest {
    /**
     * The path the tests expect ClientHandler to read at start and write on save, under the
     * target/game directory that every Game here is given.
     */
    private static final Path SETTINGS = Path.of("target/game/config/sethome_config.json");
    /**
     * Collects all that the Game made by start prints, screen text and chat alike; JUnit makes a
     * new test instance per test, so each test gets an empty buffer.
     */
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    /**
     * Runs once before any defaults call touches ClientHandler, so a Minecraft client already
     * exists when that class is first loaded; this Game's output goes to System.out and is never
     * checked.
     */
    @BeforeAll
    static void clientBeforeTheModsClientClasses() throws Exception {
        new Game(new File("target/game"), System.out);
    }

    @BeforeEach
    void defaults() throws Exception {
        // With the file gone, start(null) finds nothing to load, and the three values set below
        // are what a test sees unless it seeds a file.
        Files.deleteIfExists(SETTINGS);
        ClientHandler.currentLang = "RU";
        ClientHandler.currentColor = "GREEN";
        ClientHandler.currentErrorColor = "RED";
    }

    /**
     * A null settings argument writes nothing, so the game starts with no file; any other text is
     * written verbatim, even when it is not valid JSON.
     */
    private Game start(String settings) throws Exception {
        if (settings != null) {
            Files.createDirectories(SETTINGS.getParent());
            Files.writeString(SETTINGS, settings);
        }
        return new Game(new File("target/game"), new PrintStream(seen, true, StandardCharsets.UTF_8));
    }

    /**
     * Resets seen first, so the result holds only what these lines printed, including the screen
     * that type redraws after each line, and never the startup output.
     */
    private String type(Game game, String... lines) throws Exception {
        seen.reset();
        for (String line : lines) game.type(line);
        return seen.toString(StandardCharsets.UTF_8);
    }

    private static void assertSettings(String lang, String color, String errorColor) {
        assertEquals(lang, ClientHandler.currentLang);
        assertEquals(color, ClientHandler.currentColor);
        assertEquals(errorColor, ClientHandler.currentErrorColor);
    }

    @Test
    void startLoadsTheSavedSettings() throws Exception {
        start("{\"lang\":\"DE\",\"color\":\"GOLD\",\"errorColor\":\"AQUA\"}");
        assertSettings("DE", "GOLD", "AQUA");
    }

    @Test
    void brokenSettingsFileKeepsTheDefaultsAndIsClosed() throws Exception {
        // Truncated JSON, so loading must fail and leave the values set in defaults untouched.
        start("{\"lang\": ");
        assertSettings("RU", "GREEN", "RED");
        // Reads the open descriptors of this process from /proc/self/fd, which Linux provides;
        // none may still resolve to the settings file, so the failed read must have closed it.
        for (File open : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(SETTINGS.toFile().getCanonicalPath(), open.getCanonicalPath());
        }
    }

    @Test
    void menuKeyOpensTheSettingsScreen() throws Exception {
        Game game = start(null);
        // With no file the language is RU, so the first label is Язык; the screen prints its
        // title, then one line per button.
        assertTrue(type(game, "key Z").startsWith("== SetHome Configuration ==\n  [0] Язык: RU\n"));
        assertInstanceOf(SetHomeScreen.class, game.client.screen);
    }

    @Test
    void screenButtonsCycleTheLanguageAndColours() throws Exception {
        Game game = start(null);
        type(game, "key Z");
        // Clicking the language button moves it RU to EN, then DE, then back to RU, and each click
        // relabels every button in the new language; the expected text is the redraw that type
        // prints.
        assertEquals("== SetHome Configuration ==\n  [0] Language: EN\n  [1] Success Color: GREEN\n"
                + "  [2] Error Color: RED\n  [3] Save & Close\n", type(game, "click 0"));
        assertTrue(type(game, "click 0").contains("[0] Sprache: DE\n  [1] Erfolgsfarbe: GREEN\n"));
        assertTrue(type(game, "click 0").contains("[0] Язык: RU\n"));

        // Button 1 moves the success colour from GREEN to RED, and button 2 moves the error colour
        // from RED to BLUE, each without changing the other.
        assertTrue(type(game, "click 1").contains("[1] Цвет успеха: RED\n  [2] Цвет ошибки: RED\n"));
        assertTrue(type(game, "click 2").contains("[1] Цвет успеха: RED\n  [2] Цвет ошибки: BLUE\n"));
        assertSettings("RU", "RED", "BLUE");
    }

    @Test
    void saveAndCloseOrEscapeWritesTheSettingsFile() throws Exception {
        Game game = start(null);
        // Language set to EN, success colour set to RED, then Save & Close: the screen is gone and
        // the file holds all three values as compact JSON.
        type(game, "key Z", "click 0", "click 1", "click 3");
        assertNull(game.client.screen);
        assertEquals("{\"lang\":\"EN\",\"color\":\"RED\",\"errorColor\":\"RED\"}", Files.readString(SETTINGS));

        // The esc line only calls m_91152_(null), which calls the open screen's m_7861_ before
        // dropping it, so the BLUE error colour reaching the file shows that closing saves too.
        type(game, "key Z", "click 2", "esc");
        assertNull(game.client.screen);
        assertEquals("{\"lang\":\"EN\",\"color\":\"RED\",\"errorColor\":\"BLUE\"}", Files.readString(SETTINGS));
    }

    @Test
    void chatMessagesAreTranslatedAndColouredByOutcome() throws Exception {
        start("{\"lang\":\"EN\",\"color\":\"BLUE\",\"errorColor\":\"GOLD\"}");
        // Drops the startup output, since handleMessage is called directly rather than through
        // type, which would reset the buffer itself.
        seen.reset();
        ClientHandler.handleMessage("home.success", "");
        ClientHandler.handleMessage("home.cooldown", "5");
        ClientHandler.handleMessage("home.unknown", "5");
        // Success text takes the BLUE success colour, and the cooldown text has the argument 5
        // filled in. The unknown key is printed as the key itself in the GOLD error colour.
        assertEquals("[#5555FF] Successfully teleported home!\n[#FFAA00] Wait 5 sec before teleporting again.\n"
                + "[#FFAA00] home.unknown\n", seen.toString(StandardCharsets.UTF_8));
    }
}
