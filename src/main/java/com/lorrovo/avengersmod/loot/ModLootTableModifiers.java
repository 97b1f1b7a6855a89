/*
 * Adds an extra pool to several built-in loot tables so the Iron Man upgrade template can appear
 * there, with a fixed chance per group of tables. A single MODIFY listener sees every table,
 * compares its key against four groups and appends a pool on a match. The pool holds only the
 * template and is gated by a random-chance condition. Tables whose source is not built in are left
 * as they are.
 */
package com.lorrovo.avengersmod.loot;

import com.lorrovo.avengersmod.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public class ModLootTableModifiers {

    public static void initialize() {
        // Each key matches at most one group, so a table gains at most one extra pool even though
        // the branches are separate ifs.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Returns early for any table that does not come from a built-in source, so those
            // tables get no extra pool.
            if (!source.isBuiltin()) return;

            // The condition sits on the pool, so the whole pool rolls or not: at 0.35 roughly 35
            // of 100 buried treasure chests add the template on top of their usual loot.
            if (key.equals(BuiltInLootTables.BURIED_TREASURE)) {
                LootPool.Builder pool = LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.IRON_MAN_UPGRADE_TEMPLATE))
                        .when(LootItemRandomChanceCondition.randomChance(0.35f));

                tableBuilder.withPool(pool);
            }

            // The three shipwreck tables share a 0.12 chance, each rolled separately whenever that
            // table is generated.
            if (key.equals(BuiltInLootTables.SHIPWRECK_SUPPLY) ||
                    key.equals(BuiltInLootTables.SHIPWRECK_TREASURE) ||
                    key.equals(BuiltInLootTables.SHIPWRECK_MAP)) {
                LootPool.Builder pool = LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.IRON_MAN_UPGRADE_TEMPLATE))
                        .when(LootItemRandomChanceCondition.randomChance(0.12f));

                tableBuilder.withPool(pool);
            }

            if (key.equals(BuiltInLootTables.VILLAGE_ARMORER) ||
                    key.equals(BuiltInLootTables.VILLAGE_TOOLSMITH) ||
                    key.equals(BuiltInLootTables.VILLAGE_WEAPONSMITH)) {
                LootPool.Builder pool = LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.IRON_MAN_UPGRADE_TEMPLATE))
                        .when(LootItemRandomChanceCondition.randomChance(0.10f));

                tableBuilder.withPool(pool);
            }

            // Fishing treasure gets the lowest of the four chances, 0.05.
            if (key.equals(BuiltInLootTables.FISHING_TREASURE)) {
                LootPool.Builder pool = LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.IRON_MAN_UPGRADE_TEMPLATE))
                        .when(LootItemRandomChanceCondition.randomChance(0.05f));

                tableBuilder.withPool(pool);
            }
        });
    }
}
