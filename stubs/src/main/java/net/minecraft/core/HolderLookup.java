// Stand-in for Minecraft (plain, not the game's code): lookup of the registries, handed to loot table listeners.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
