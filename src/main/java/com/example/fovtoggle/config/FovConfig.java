/*
 * Keeps three field-of-view presets and a scroll step in static fields, and loads and saves them
 * as pretty-printed JSON through Gson. init must run first because it sets the file path, and load
 * and save do nothing until then. Loaded values are clamped into the allowed ranges. Any read or
 * parse failure leaves the current values unchanged.
 */
package com.example.fovtoggle.config;

import com.example.fovtoggle.client.KeyBindings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public class FovConfig {

    public static final int FOV_MIN = 30;
    public static final int FOV_MAX = 110;
    public static final int STEP_MIN = 1;
    public static final int STEP_MAX = 20;

    public static int preset1 = 70;
    public static int preset2 = 90;
    public static int preset3 = 110;
    public static int scrollStep = 5;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path configFile;

    public static void init() {
        configFile = Minecraft.m_91087_().f_91069_.toPath()
                .resolve("config")
                .resolve("fovtoggle.json");
        load();
    }

    public static void load() {
        // A missing file keeps the current values, which start as the field defaults, and nothing
        // is written here.
        if (configFile == null || !Files.exists(configFile)) return;
        try {
            String json = Files.readString(configFile);
            ConfigData data = GSON.fromJson(json, ConfigData.class);
            // Gson returns null for empty input, so an empty file also keeps the current values.
            if (data == null) return;
            preset1 = clampFov(data.preset1);
            preset2 = clampFov(data.preset2);
            preset3 = clampFov(data.preset3);
            // Each value is clamped, so a preset of 200 in the file becomes 110 and a step of 0
            // becomes 1.
            scrollStep = clamp(data.scrollStep, STEP_MIN, STEP_MAX);
        } catch (IOException | JsonParseException ignored) {}
    }

    public static void save() {
        if (configFile == null) return;
        try {
            // Creates the config directory on the first save so that writeString does not fail.
            Files.createDirectories(configFile.getParent());
            ConfigData data = new ConfigData();
            data.preset1 = preset1;
            data.preset2 = preset2;
            data.preset3 = preset3;
            data.scrollStep = scrollStep;
            Files.writeString(configFile, GSON.toJson(data));
        } catch (IOException ignored) {}
    }

    public static int getPreset(int index) {
        return switch (index) {
            case 1 -> preset1;
            case 2 -> preset2;
            case 3 -> preset3;
            // Any index outside 1 to 3 reads as 90.
            default -> 90;
        };
    }

    public static void setPreset(int index, int value) {
        int v = clampFov(value);
        // An index outside 1 to 3 changes nothing, and the value is clamped first, so 25 is stored
        // as 30.
        switch (index) {
            case 1 -> preset1 = v;
            case 2 -> preset2 = v;
            case 3 -> preset3 = v;
        }
    }

    public static String presetKeyLabel(int index) {
        return KeyBindings.presetKey(index).m_90863_().getString();
    }

    public static int clampFov(int v) {
        return clamp(v, FOV_MIN, FOV_MAX);
    }

    private static int clamp(int v, int min, int max) {
        // The min call caps v at max and the max call lifts it to min, so clamp(5, 30, 110) gives
        // 30.
        return Math.max(min, Math.min(max, v));
    }

    private static class ConfigData {
        int preset1 = 70;
        int preset2 = 90;
        int preset3 = 110;
        int scrollStep = 5;
    }
}
