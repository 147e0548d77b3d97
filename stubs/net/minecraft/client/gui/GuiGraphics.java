// Stand-in for Minecraft 1.20.1's drawing context (stubs/: the game is served by no registry).
// It draws nothing: it prints each text with its position, and each widget with its bounds and label.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        System.out.println("text \"" + text.getString() + "\" centered at " + centerX + "," + y);
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        System.out.println("text \"" + text.getString() + "\" at " + x + "," + y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public void widget(AbstractWidget widget) {
        System.out.println("widget [" + widget.getMessage().getString() + "] at " + widget.x + "," + widget.y
                + " " + widget.width + "x" + widget.height);
    }
}
