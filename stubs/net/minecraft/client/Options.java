// Stand-in for Minecraft 1.20.1's options (stubs/: the game is served by no registry).
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Options {
    private final File gameDir;
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    /** The controls list. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public Options(File gameDir) {
        this.gameDir = gameDir;
    }

    public OptionInstance<Integer> m_231837_() {
        return fov;
    }

    /** Saves the options, key bindings included, to options.txt. */
    public void m_92169_() {
        StringBuilder text = new StringBuilder("fov:" + fov.m_231551_() + "\n");
        for (KeyMapping mapping : keyMappings) {
            text.append("key_").append(mapping.name).append(':').append(mapping.m_90863_().getString()).append('\n');
        }
        try {
            Files.writeString(gameDir.toPath().resolve("options.txt"), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
