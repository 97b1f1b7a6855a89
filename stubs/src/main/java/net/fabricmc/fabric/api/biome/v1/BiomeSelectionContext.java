// Stand-in for Fabric API (a small working replacement, not its code): a biome and its dimension.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.Identifier;

public record BiomeSelectionContext(Identifier biomeKey, String dimension) {
}
