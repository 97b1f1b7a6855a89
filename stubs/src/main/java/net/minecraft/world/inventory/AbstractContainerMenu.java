// Stand-in for Minecraft (plain, not the game's code): a menu with slots and a cursor stack.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public void broadcastChanges() {
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Merges into stacks of the same item in [start, end), then fills the first empty slot there.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end) {
        int before = stack.getCount();
        for (int i = start; i < end && !stack.isEmpty(); i++) {
            ItemStack here = slots.get(i).getItem();
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = start; i < end && !stack.isEmpty(); i++) {
            if (!slots.get(i).hasItem()) {
                slots.get(i).set(stack.split(stack.getMaxStackSize()));
                break;
            }
        }
        return stack.getCount() < before;
    }
}
