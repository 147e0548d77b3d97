// Stand-in for Minecraft 1.20.1's key mapping (stubs/: the game is served by no registry).
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> BY_KEY = new HashMap<>();

    public final String name;
    public final String category;
    private InputConstants.Key key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.name = name;
        this.category = category;
        this.key = type.m_84895_(code);
    }

    /** Takes one queued press; true while any are left. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean m_90857_() {
        return down;
    }

    public void m_90848_(InputConstants.Key key) {
        this.key = key;
    }

    /** Rebuilds the key -> mapping lookup from the game's controls list. */
    public static void m_90854_() {
        BY_KEY.clear();
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.keyMappings) {
            BY_KEY.put(mapping.key, mapping);
        }
    }

    public Component m_90863_() {
        return Component.m_237113_(key.displayName());
    }

    /** The game's input: a press of the key queues a press of its mapping. */
    public static void click(InputConstants.Key key) {
        KeyMapping mapping = BY_KEY.get(key);
        if (mapping != null) mapping.clickCount++;
    }

    /** The game's input: the key held down or let go. */
    public static void set(InputConstants.Key key, boolean down) {
        KeyMapping mapping = BY_KEY.get(key);
        if (mapping != null) mapping.down = down;
    }
}
