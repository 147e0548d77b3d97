// Stand-in for Minecraft 1.20.1's game class (stubs/: the game is served by no registry).
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_;
    public final Options f_91066_;
    public LocalPlayer f_91074_ = new LocalPlayer();
    public Screen f_91080_;

    public Minecraft(File gameDir) {
        f_91069_ = gameDir;
        f_91066_ = new Options(gameDir);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Shows a screen at the GUI size of 480 x 360; null goes back to the game. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) {
            System.out.println("back to the game");
        } else {
            screen.init(this, 480, 360);
            System.out.println("screen: " + screen.f_96539_.getString());
        }
    }
}
