/*
 * Intercepts shift-clicks in the player inventory so an arc reactor moves into the worn Iron Man
 * chestplate's reactor slot instead of following the normal quick-move rules. When the chestplate
 * is worn, its reactor slot is empty and the clicked stack is an arc reactor, one reactor is
 * written into the chestplate's components and removed from its source slot, and the vanilla
 * method is cancelled. In every other case the handler returns early and vanilla quick-move runs
 * unchanged.
 */
package com.lorrovo.avengersmod.mixin;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.item.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {
    @Shadow @Final public Player owner;

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void avengersmod$quickMoveArcReactor(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        InventoryMenu menu = (InventoryMenu) (Object) this;
        // Guards the slots.get calls below against an out-of-range index; such clicks go to
        // vanilla.
        if (index < 0 || index >= menu.slots.size()) return;

        // Only handle when wearing the Iron Man chestplate
        ItemStack chestStack = this.owner.getItemBySlot(EquipmentSlot.CHEST);
        // The chestplate is found through the menu's owner, not the player argument.
        if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) return;

        ItemStack stored = chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
        if (!stored.isEmpty()) return; // reactor slot already occupied

        ItemStack clicked = menu.slots.get(index).getItem();
        if (clicked.isEmpty() || clicked.getItem() != ModItems.ARC_REACTOR) return;

        // Insert into chest slot
        ItemStack copy = clicked.copyWithCount(1);
        // A reactor with no energy component counts as full and is given MAX_ENERGY.
        int energy = clicked.getOrDefault(ModComponents.REACTOR_ENERGY, IronManEnergyManager.MAX_ENERGY);
        copy.set(ModComponents.REACTOR_ENERGY, energy);
        // Energy is kept both on the stored reactor and on the chestplate, alongside the installed
        // flag.
        chestStack.set(ModComponents.ARC_REACTOR_SLOT, copy);
        chestStack.set(ModComponents.REACTOR_INSTALLED, true);
        chestStack.set(ModComponents.REACTOR_ENERGY, energy);

        // Remove from source
        clicked.shrink(1);
        // Only one reactor moves: a stack of 3 drops to 2 and stays in its slot, while a stack of
        // 1 empties and the slot is cleared.
        if (clicked.isEmpty()) {
            menu.slots.get(index).set(ItemStack.EMPTY);
        } else {
            menu.slots.get(index).setChanged();
        }
        // Sends the changed slots, including the worn chestplate, to the client.
        menu.broadcastChanges();

        // An empty result stops further quick-move and skips the vanilla body.
        cir.setReturnValue(ItemStack.EMPTY);
    }
}
