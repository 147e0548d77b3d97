/*
 * Declares the mod's five client key mappings in one category, with default keys K, C, V, B and N,
 * and registers them when RegisterKeyMappingsEvent arrives on the mod bus. ClientEvents polls
 * these same static instances, and FovConfigScreen rebinds them, so a change made on the screen is
 * what the tick and scroll handlers see next. presetKey turns a preset number into its mapping for
 * the screen's rows.
 */
package com.example.fovtoggle.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "fovtoggle", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {

    /**
     * The category shared by all five mappings, given as a key string rather than display text.
     */
    public static final String KEY_CATEGORY = "key.categories.fovtoggle";

    /**
     * Each mapping takes a name key, the input type, a default GLFW key and the category; players
     * can rebind any of them.
     */
    public static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.fovtoggle.open_config", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K, KEY_CATEGORY);

    public static final KeyMapping HOLD_TO_SCROLL = new KeyMapping(
            "key.fovtoggle.hold_to_scroll", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C, KEY_CATEGORY);

    public static final KeyMapping PRESET_1 = new KeyMapping(
            "key.fovtoggle.preset_1", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V, KEY_CATEGORY);

    public static final KeyMapping PRESET_2 = new KeyMapping(
            "key.fovtoggle.preset_2", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B, KEY_CATEGORY);

    public static final KeyMapping PRESET_3 = new KeyMapping(
            "key.fovtoggle.preset_3", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N, KEY_CATEGORY);

    /**
     * Runs on the mod bus, as the class annotation sets, and registers each of the five mappings
     * once.
     */
    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CONFIG);
        event.register(HOLD_TO_SCROLL);
        event.register(PRESET_1);
        event.register(PRESET_2);
        event.register(PRESET_3);
    }

    /**
     * Any index outside 1 to 3 falls back to PRESET_1, so presetKey(0) or presetKey(4) returns the
     * first preset key; FovConfigScreen only passes 1 to 3.
     */
    public static KeyMapping presetKey(int index) {
        return switch (index) {
            case 1 -> PRESET_1;
            case 2 -> PRESET_2;
            case 3 -> PRESET_3;
            default -> PRESET_1;
        };
    }
}
