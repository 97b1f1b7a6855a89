/*
 * Moves one arc reactor between the worn Iron Man chestplate's ARC_REACTOR_SLOT component and
 * either the menu cursor or the first 36 inventory slots. handle checks the chestplate, reads the
 * stored reactor and sends the work to insert or remove according to placeIntoSlot. Only
 * ARC_REACTOR_SLOT changes; REACTOR_INSTALLED and REACTOR_ENERGY stay as they were. Each change
 * writes the chest stack back and broadcasts menu changes so the client sees it. Any request it
 * cannot carry out leaves everything unchanged.
 */
package com.lorrovo.avengersmod.networking;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ReactorInventorySlotHandler {

    private ReactorInventorySlotHandler() {}

    public static void handle(ServerPlayer player, ReactorInventorySlotPayload payload) {
        ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);

        // Requests are dropped silently when no Iron Man chestplate is worn.
        if (!chestStack.is(ModItems.IRON_MAN_CHESTPLATE)) {
            return;
        }

        ItemStack storedReactor = chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

        if (payload.placeIntoSlot()) {
            handleInsert(player, chestStack, storedReactor);
        } else {
            handleRemove(player, chestStack, storedReactor);
        }
    }

    private static void handleInsert(ServerPlayer player, ItemStack chestStack, ItemStack storedReactor) {
        // Already has a reactor
        if (!storedReactor.isEmpty()) {
            return;
        }

        // Try cursor first
        ItemStack carried = player.containerMenu.getCarried();
        // A cursor holding something other than a reactor is not rejected; control falls through
        // to the inventory search.
        if (!carried.isEmpty() && carried.is(ModItems.ARC_REACTOR)) {
            // The copy keeps the reactor's components with the count forced to 1, e.g. a cursor of
            // 2 installs 1 and keeps 1.
            ItemStack reactor = carried.copy();
            reactor.setCount(1);

            carried.shrink(1);
            if (carried.isEmpty()) {
                player.containerMenu.setCarried(ItemStack.EMPTY);
            } else {
                player.containerMenu.setCarried(carried);
            }

            chestStack.set(ModComponents.ARC_REACTOR_SLOT, reactor);
            player.setItemSlot(EquipmentSlot.CHEST, chestStack);
            player.containerMenu.broadcastChanges();
            return;
        }

        // Otherwise, search the entire player inventory (hotbar + main, not armor/offhand)
        Inventory inventory = player.getInventory();
        // The first reactor found wins; with none in these slots the method returns with nothing
        // changed.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.isEmpty() || !stack.is(ModItems.ARC_REACTOR)) {
                continue;
            }

            ItemStack reactor = stack.copy();
            reactor.setCount(1);

            stack.shrink(1);
            if (stack.isEmpty()) {
                inventory.setItem(i, ItemStack.EMPTY);
            } else {
                inventory.setItem(i, stack);
            }

            chestStack.set(ModComponents.ARC_REACTOR_SLOT, reactor);
            player.setItemSlot(EquipmentSlot.CHEST, chestStack);
            player.containerMenu.broadcastChanges();
            return;
        }
    }

    private static void handleRemove(ServerPlayer player, ItemStack chestStack, ItemStack storedReactor) {
        // Stored slot is empty
        if (storedReactor.isEmpty()) {
            return;
        }

        // Cursor must be empty
        ItemStack carried = player.containerMenu.getCarried();
        if (!carried.isEmpty()) {
            return;
        }

        // Put reactor into cursor
        player.containerMenu.setCarried(storedReactor.copy());

        // Clear stored slot
        chestStack.set(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
        // The cursor gets a copy before the slot is cleared, so the reactor exists in exactly one
        // place afterwards.
        player.setItemSlot(EquipmentSlot.CHEST, chestStack);
        player.containerMenu.broadcastChanges();
    }
}
