// Stand-in for Minecraft (plain, not the game's code): the player's inventory menu in vanilla slot order: 0 result, 1-4 crafting,
// 5-8 armor (head to feet), 9-35 main inventory, 36-44 hotbar, 45 offhand.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public final Player owner;

    public InventoryMenu(Inventory inventory, Player owner) {
        this.owner = owner;
        for (int i = 0; i < 5; i++) {
            slots.add(new Slot(null, i));
        }
        for (int i = 0; i < 4; i++) {
            slots.add(new Slot(inventory, 39 - i));
        }
        for (int i = 9; i < 36; i++) {
            slots.add(new Slot(inventory, i));
        }
        for (int i = 0; i < 9; i++) {
            slots.add(new Slot(inventory, i));
        }
        slots.add(new Slot(inventory, 40));
    }

    /**
     * Armor goes to its empty armor slot; otherwise main inventory and hotbar trade places, and
     * the other slots move into both.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ItemStack original = stack.copy();
        EquipmentSlot worn = stack.get(DataComponents.EQUIPPABLE);
        int armorSlot = worn == null ? -1 : 8 - (worn.ordinal() - EquipmentSlot.FEET.ordinal());
        boolean moved;
        if (index >= 9 && armorSlot >= 5 && armorSlot <= 8 && !slots.get(armorSlot).hasItem()) {
            moved = moveItemStackTo(stack, armorSlot, armorSlot + 1);
        } else if (index >= 9 && index < 36) {
            moved = moveItemStackTo(stack, 36, 45);
        } else if (index >= 36 && index < 45) {
            moved = moveItemStackTo(stack, 9, 36);
        } else {
            moved = moveItemStackTo(stack, 9, 45);
        }
        if (!moved) {
            return ItemStack.EMPTY;
        }
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }
}
