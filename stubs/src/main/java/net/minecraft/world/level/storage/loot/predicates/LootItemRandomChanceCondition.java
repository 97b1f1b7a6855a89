// Stand-in for Minecraft (plain, not the game's code): passes with a fixed chance.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Random;

public record LootItemRandomChanceCondition(float probability) {
    public static LootItemRandomChanceCondition randomChance(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }

    public boolean test(Random random) {
        return random.nextFloat() < probability;
    }
}
