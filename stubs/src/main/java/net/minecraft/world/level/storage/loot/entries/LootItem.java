// Stand-in for Minecraft (plain, not the game's code): a loot entry of one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record LootItem(ItemLike item) {
    public static LootItem lootTableItem(ItemLike item) {
        return new LootItem(item);
    }

    public ItemStack createItemStack() {
        return new ItemStack(item);
    }
}
