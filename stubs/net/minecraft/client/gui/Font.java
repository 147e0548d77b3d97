// Stand-in for Minecraft 1.20.1's font (stubs/: the game is served by no registry).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** Width in pixels: 6 a character. */
    public int m_92852_(Component text) {
        return 6 * text.getString().length();
    }
}
