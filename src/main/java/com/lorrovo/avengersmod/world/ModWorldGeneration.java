/*
 * Adds the placed feature avengersmod:titanium_ore to the underground-ores generation step of
 * every overworld biome. The key only names the feature, so its shape and placement must be
 * defined under that id elsewhere.
 */
package com.lorrovo.avengersmod.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModWorldGeneration {
    public static final ResourceKey<PlacedFeature> TITANIUM_ORE_PLACED_KEY = ResourceKey.create(
            Registries.PLACED_FEATURE,
            Identifier.fromNamespaceAndPath("avengersmod", "titanium_ore")
    );

    public static void initialize() {
        // The selector picks biomes by whether they occur in the overworld, so other dimensions
        // get no titanium ore.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, TITANIUM_ORE_PLACED_KEY);
    }
}
