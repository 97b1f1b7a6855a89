// Stand-in for Minecraft (plain, not the game's code): a menu slot over an inventory index, or a slot of its own.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int index;
    private ItemStack own = ItemStack.EMPTY;

    public Slot(Inventory container, int index) {
        this.container = container;
        this.index = index;
    }

    public ItemStack getItem() {
        return container == null ? own : container.getItem(index);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        if (container == null) {
            own = stack;
        } else {
            container.setItem(index, stack);
        }
        setChanged();
    }

    public void setChanged() {
    }
}
