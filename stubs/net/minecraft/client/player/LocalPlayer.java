// Stand-in for Minecraft 1.20.1's player (stubs/: the game is served by no registry).
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    /** Shows a message; true = above the hotbar, else in the chat. */
    public void m_5661_(Component message, boolean aboveHotbar) {
        System.out.println((aboveHotbar ? "[hotbar] " : "[chat] ") + message.getString());
    }
}
