/*
 * Common entry point that registers the mod's components, blocks, items, world generation, loot
 * table changes, networking and sounds in a fixed sequence, then writes one log line through the
 * shared logger.
 */
package com.lorrovo.avengersmod;

import com.lorrovo.avengersmod.block.ModBlocks;
import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.loot.ModLootTableModifiers;
import com.lorrovo.avengersmod.networking.ModNetworking;
import com.lorrovo.avengersmod.sound.ModSounds;
import com.lorrovo.avengersmod.world.ModWorldGeneration;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AvengersMod implements ModInitializer {

    /**
     * Namespace for every identifier the mod builds, such as the armor asset key and repair tag,
     * and also the logger name.
     */
    public static final String MOD_ID = "avengersmod";

    // Prevents creating a new Logger each time
    // A logger is basically your console print system,
    //  except it’s better for mods
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModComponents.initialize();
        ModBlocks.initialize();
        ModItems.initialize();
        ModWorldGeneration.initialize();
        ModLootTableModifiers.initialize();
        ModNetworking.initialize();
        ModSounds.initialize();

        LOGGER.info("Avengers Mod initialized.");
    }
}
