// Stand-in for Minecraft (plain, not the game's code): generation steps.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES
    }
}
