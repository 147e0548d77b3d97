// Stand-in for Forge 47's key mapping registration (stubs/: Forge is served by no registry).
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    /** Puts the mapping in the game's controls list. */
    public void register(KeyMapping mapping) {
        options.keyMappings.add(mapping);
    }
}
