// Stand-in for Minecraft (plain, not the game's code): a placed feature (defined in data).
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
