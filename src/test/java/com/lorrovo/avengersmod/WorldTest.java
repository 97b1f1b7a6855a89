/*
 * Checks world generation content: the upgrade template added to built-in loot tables at set
 * chances, data-pack tables left alone, and which biomes get the titanium ore feature.
 */
package com.lorrovo.avengersmod;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrovo.avengersmod.item.ModItems;
import java.util.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.Test;

class WorldTest extends GameTest {
    @Test
    void upgradeTemplateLootInBuiltInTables() {
        assertTrue(run("loot chests/buried_treasure 1000").contains("  avengersmod:iron_man_upgrade_template: "));
        // The dungeon table never yields the template.
        assertEquals("loot chests/simple_dungeon, 1000 rolls: nothing\n", run("loot chests/simple_dungeon 1000"));
    }

    @Test
    void templateChancePerTableAndDataPacksUntouched() {
        Map<String, Double> want = Map.of("chests/buried_treasure", .35, "chests/shipwreck_map", .12,
                "chests/shipwreck_supply", .12, "chests/shipwreck_treasure", .12, "chests/village/village_weaponsmith", .10,
                "chests/village/village_toolsmith", .10, "chests/village/village_armorer", .10,
                "gameplay/fishing/treasure", .05, "gameplay/fishing/junk", 0.0, "chests/simple_dungeon", 0.0);
        // A fixed seed makes the 20000-roll sampling repeatable.
        Random random = new Random(7);
        assertEquals(want.size(), m.server.lootTables.size());
        m.server.lootTables.forEach((key, table) -> {
            int n = 0;
            for (int i = 0; i < 20000; i++) {
                var items = table.getRandomItems(random);
                // At most one item per roll, and it is the template, so the count over rolls
                // estimates the chance.
                assertTrue(items.size() <= 1);
                for (var s : items) assertTrue(s.is(ModItems.IRON_MAN_UPGRADE_TEMPLATE));
                n += items.size();
            }
            // Buried treasure at 0.35 expects about 7000 of 20000 rolls, within a 0.01 tolerance.
            assertEquals(want.get(key.location().path()), n / 20000.0, 0.01, key.toString());
        });
        LootTable.Builder b = LootTable.lootTable();
        // A DATA_PACK source leaves the builder with no pools, so only built-in tables get the
        // template.
        LootTableEvents.MODIFY.invoker().modifyLootTable(BuiltInLootTables.BURIED_TREASURE, b, LootTableSource.DATA_PACK,
                new HolderLookup.Provider() { });
        assertTrue(b.pools.isEmpty());
    }

    @Test
    void titaniumOreOnlyInOverworldBiomes() {
        // Only the three overworld biomes list the ore, in the underground ores step; nether and
        // end get none.
        String ore = ": UNDERGROUND_ORES avengersmod:titanium_ore (resolves in data)\n";
        assertEquals("minecraft:plains" + ore + "minecraft:desert" + ore + "minecraft:deep_dark" + ore
                + "minecraft:nether_wastes: none\nminecraft:the_end: none\n", run("features"));
    }
}
