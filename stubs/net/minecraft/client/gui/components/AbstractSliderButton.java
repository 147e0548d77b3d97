// Stand-in for Minecraft 1.20.1's slider (stubs/: the game is served by no registry).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    /** The value, 0..1. */
    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** Updates the label. */
    protected abstract void m_5695_();

    /** Applies the value. */
    protected abstract void m_5697_();

    /** The value follows the pointer's x within the slider. */
    @Override
    protected void onClick(double mouseX) {
        f_93577_ = Math.max(0, Math.min(1, (mouseX - x) / width));
        m_5697_();
        m_5695_();
    }
}
