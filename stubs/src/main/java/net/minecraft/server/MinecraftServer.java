// Stand-in for Minecraft (plain, not the game's code): the integrated server: one level with one player,
// the built-in loot tables built through the loot event, and the biomes' added features checked against data.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    public static final List<BiomeSelectionContext> BIOMES = List.of(
            new BiomeSelectionContext(Identifier.withDefaultNamespace("plains"), "overworld"),
            new BiomeSelectionContext(Identifier.withDefaultNamespace("desert"), "overworld"),
            new BiomeSelectionContext(Identifier.withDefaultNamespace("deep_dark"), "overworld"),
            new BiomeSelectionContext(Identifier.withDefaultNamespace("nether_wastes"), "the_nether"),
            new BiomeSelectionContext(Identifier.withDefaultNamespace("the_end"), "the_end"));
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Map<ResourceKey<LootTable>, LootTable> lootTables = new LinkedHashMap<>();
    public final Map<Identifier, List<String>> biomeFeatures = new LinkedHashMap<>();
    public final Random random = new Random(0);

    /**
     * Each built-in loot table is built once, with source VANILLA and an empty lookup, while
     * Minecraft rebuilds them on each data reload.
     */
    public MinecraftServer() {
        level.entities.add(player);
        for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
            LootTable.Builder builder = LootTable.lootTable();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, new HolderLookup.Provider() { });
            lootTables.put(key, builder.build());
        }
        for (BiomeSelectionContext biome : BIOMES) {
            List<String> features = new ArrayList<>();
            for (BiomeModifications.Addition addition : BiomeModifications.ADDITIONS) {
                if (addition.selector().test(biome)) {
                    Identifier id = addition.feature().location();
                    if (ClassLoader.getSystemResource("data/" + id.namespace() + "/worldgen/placed_feature/" + id.path() + ".json") == null) {
                        throw new IllegalStateException("Unbound values in registry minecraft:worldgen/placed_feature: [" + id + "]");
                    }
                    features.add(addition.step() + " " + id);
                }
            }
            biomeFeatures.put(biome.biomeKey(), features);
        }
    }

    /**
     * One game tick: game time and every entity's tick count go up, a player in the air who is not
     * gliding falls a block, then the player's carried and worn items tick.
     */
    public void tickServer() {
        level.tick();
        if (!player.onGround() && !player.isFallFlying()) {
            // Grows one block a tick while airborne, unlike Minecraft, which adds the actual
            // downward movement.
            player.fallDistance++;
        }
        // The server ticks items directly here, unlike Minecraft, where the player's own tick does
        // it.
        for (int i = 0; i < 36; i++) {
            player.getInventory().getItem(i).inventoryTick(level, player, null);
        }
        for (var slot : Inventory.EQUIPMENT) {
            player.getItemBySlot(slot).inventoryTick(level, player, slot);
        }
    }
}
