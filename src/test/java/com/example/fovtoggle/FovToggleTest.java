package com.example.fovtoggle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the stand-in game loads it from target/classes, driven by the game's typed commands. */
class FovToggleTest {
    private static final PrintStream STDOUT = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    Path dir;
    private Main game;

    /** Starts the game with the given config file, or none. */
    private void start(String config) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.createDirectories(dir.resolve("mods"));
        if (config != null) Files.writeString(dir.resolve("config/fovtoggle.json"), config);
        Files.createSymbolicLink(dir.resolve("mods/fovtoggle"), Path.of("target/classes").toAbsolutePath());
        System.setOut(new PrintStream(out, true));
        game = new Main(dir.toFile());
    }

    /** What the game prints for the commands. */
    private String type(String... commands) throws Exception {
        out.reset();
        for (String command : commands) game.run(command);
        return out.toString();
    }

    private void assertShows(String shown, String... labels) {
        for (String label : labels) assertTrue(shown.contains(label), label + " in\n" + shown);
    }

    @AfterEach
    void stop() throws Exception {
        System.setOut(STDOUT);
        Files.delete(dir.resolve("mods/fovtoggle"));
    }

    @Test
    void configLoadsClampedKeepingDefaultsForMissingKeys() throws Exception {
        start("{\"preset2\": 200, \"preset3\": 10, \"scrollStep\": 50}");
        assertShows(type("press K", "render"),
                "[Preset 1   ·   70]", "[Preset 2   ·   110]", "[Preset 3   ·   30]", "[Scroll step   ·   20]");
    }

    @Test
    void emptyOrBrokenConfigKeepsDefaults() throws Exception {
        start("");
        assertEquals("[hotbar] FOV: 90\n", type("press B"));
        stop();
        start("{\"preset2\": 50, \"preset3");
        assertEquals("[hotbar] FOV: 90\n", type("press B"));
    }

    @Test
    void keyMappingsRegisteredInWords() throws Exception {
        start(null);
        assertEquals("""
                FOV Toggle: Open settings = K
                FOV Toggle: Hold to scroll FOV = C
                FOV Toggle: FOV preset 1 = V
                FOV Toggle: FOV preset 2 = B
                FOV Toggle: FOV preset 3 = N
                """, type("keys"));
    }

    @Test
    void presetKeySetsFov() throws Exception {
        start(null);
        assertEquals("[hotbar] FOV: 90\n", type("press B"));
        assertEquals(90, game.game.f_91066_.m_231837_().m_231551_());
    }

    @Test
    void piledUpPressesAllCountAndNoPlayerGetsNoMessage() throws Exception {
        start(null);
        KeyMapping.click(InputConstants.Type.KEYSYM.m_84895_('B'));
        KeyMapping.click(InputConstants.Type.KEYSYM.m_84895_('B'));
        out.reset();
        game.tick();
        assertEquals("[hotbar] FOV: 90\n[hotbar] FOV: 90\n", out.toString());
        game.game.f_91074_ = null;
        assertEquals("", type("press N"));
        assertEquals(110, game.game.f_91066_.m_231837_().m_231551_());
    }

    @Test
    void heldKeyAndScrollMoveFovByOneStep() throws Exception {
        start(null);
        assertEquals("[hotbar] FOV: 75\n", type("hold C", "scroll 2"));
    }

    @Test
    void scrollClampsAndOtherwisePassesToTheGame() throws Exception {
        start("{\"preset1\": 32}");
        assertEquals("[hotbar] FOV: 32\n[hotbar] FOV: 30\n", type("hold C", "press V", "scroll -1"));
        assertEquals("[hotbar] FOV: 110\n[hotbar] FOV: 110\n", type("press N", "scroll 1"));
        assertEquals("the game took the scroll\n", type("scroll 0"));
        assertEquals("the game took the scroll\n", type("release C", "scroll 1"));
    }

    @Test
    void openKeyShowsSettingsOnlyWithNoScreen() throws Exception {
        start(null);
        assertEquals("screen: FOV Settings\nback to the game\n", type("press K", "press escape"));
        game.game.m_91152_(new Screen(Component.m_237113_("Inventory")) {});
        KeyMapping.click(InputConstants.Type.KEYSYM.m_84895_('K'));
        game.tick();
        assertEquals("Inventory", game.game.f_91080_.f_96539_.getString());
    }

    @Test
    void screenShowsItsLayout() throws Exception {
        start(null);
        type("press K");
        assertShows(type("render"), "\"FOV Settings\" centered at 240,20", "\"Presets\"", "\"Scroll wheel\"",
                "\"Open menu\"", "[V] at 100,74", "[B] at 100,100", "[N] at 100,126", "[C] at 100,182",
                "[K] at 100,278", "[Preset 1   ·   70] at 168,74", "[Preset 2   ·   90]", "[Preset 3   ·   110]",
                "[Scroll step   ·   5] at 100,208", "\"Hold to enable scroll-adjust\"", "\"Reopen this screen\"",
                "\"Hold the key above and scroll the mouse wheel\"", "[Done] at 190,320");
        assertShows(type("click 100 80", "render"), "[> ? <] at 100,74", "\"Press any key");
    }

    @Test
    void slidersEditTheValues() throws Exception {
        start(null);
        assertShows(type("press K", "click 168 80", "click 379 106", "click 100 210", "render"),
                "[Preset 1   ·   30]", "[Preset 2   ·   110]", "[Scroll step   ·   1]");
        assertEquals("back to the game\n[hotbar] FOV: 110\n[hotbar] FOV: 109\n",
                type("press escape", "press B", "hold C", "scroll -1"));
    }

    @Test
    void keyButtonRebindsAndSavesOptions() throws Exception {
        start(null);
        type("press K", "click 100 80", "press G");
        assertShows(type("keys"), "FOV preset 1 = G");
        assertShows(Files.readString(dir.resolve("options.txt")), "key_key.fovtoggle.preset_1:G");
        assertEquals("back to the game\n[hotbar] FOV: 70\n", type("press escape", "press G"));
    }

    @Test
    void rebindingCancelsUnbindsAndTakesMouseButtons() throws Exception {
        start(null);
        type("press K",
                "click 100 106", "press backspace",
                "click 100 132", "press delete",
                "click 100 188", "click 0 0 3",
                "click 100 284", "click 100 284",
                "click 100 80", "press escape");
        String shown = type("render");
        assertShows(shown, "[V] at 100,74", "[None] at 100,100", "[None] at 100,126", "[Button 4] at 100,182",
                "[K] at 100,278");
        assertFalse(shown.contains("Press any key"));
    }

    @Test
    void doneSavesTheConfig() throws Exception {
        start(null);
        assertEquals("screen: FOV Settings\nback to the game\n", type("press K", "click 168 80", "click 240 330"));
        assertEquals("{\n  \"preset1\": 30,\n  \"preset2\": 90,\n  \"preset3\": 110,\n  \"scrollStep\": 5\n}",
                Files.readString(dir.resolve("config/fovtoggle.json")));
    }

    @Test
    void presetKeyLabelFollowsRebind() throws Exception {
        start(null);
        type("press K", "click 100 106", "press G");
        Class<?> config = game.mods.get("fovtoggle").loadClass("com.example.fovtoggle.config.FovConfig");
        assertEquals("G", config.getMethod("presetKeyLabel", int.class).invoke(null, 2));
    }
}
