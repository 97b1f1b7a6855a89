// Stand-in for Minecraft (plain, not the game's code): a pool: when all its conditions pass, one of its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public class LootPool {
    private final List<LootItem> entries = new ArrayList<>();
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(List<ItemStack> out, Random random) {
        if (!entries.isEmpty() && conditions.stream().allMatch(c -> c.test(random))) {
            // Rolls once and picks an entry with equal odds, ignoring weights; Minecraft's pool
            // rolls a configured number of times and chooses entries by weight.
            out.add(entries.get(random.nextInt(entries.size())).createItemStack());
        }
    }

    public static class Builder {
        private final LootPool pool = new LootPool();

        public Builder add(LootItem entry) {
            pool.entries.add(entry);
            return this;
        }

        public Builder when(LootItemRandomChanceCondition condition) {
            pool.conditions.add(condition);
            return this;
        }

        public LootPool build() {
            return pool;
        }
    }
}
