// Stand-in for Minecraft 1.20.1's GUI input listener (stubs/: the game is served by no registry).
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
