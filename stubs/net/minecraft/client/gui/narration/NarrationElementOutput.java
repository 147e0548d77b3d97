// Stand-in for Minecraft 1.20.1's narration output (stubs/: the game is served by no registry).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
