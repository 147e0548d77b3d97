// Stand-in for Forge 47's side marker (stubs/: Forge is served by no registry).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
