/*
 * Lets a client ask the server to fit or remove an arc reactor in the Iron Man chestplate the
 * player is wearing. initialize registers the client-to-server payload type and then a global
 * receiver that checks the chest slot and routes the request to installReactor or removeReactor.
 * Both helpers read and write the REACTOR_INSTALLED flag on the chestplate stack, trading one arc
 * reactor item between that flag and the player's inventory.
 */
package com.lorrovo.avengersmod.network;

import com.lorrovo.avengersmod.AvengersMod;
import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ModNetworking {
    public static void initialize(){
        // The payload type is registered before the receiver, because Fabric needs the type known
        // before a handler can be registered for it.
        PayloadTypeRegistry.playC2S().register(ReactorChestplateActionC2SPayload.ID, ReactorChestplateActionC2SPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ReactorChestplateActionC2SPayload.ID, (payload, context) -> {
           ItemStack chestplateStack = context.player().getItemBySlot(EquipmentSlot.CHEST);
           // An empty chest slot or any other item fails this check, and the request is ignored.
           if (!chestplateStack.is(ModItems.IRON_MAN_CHESTPLATE)) {
               return;
           }
           if (payload.install()) {
               installReactor(context.player().getInventory(), chestplateStack);
           }
            else {
                removeReactor(context.player().getInventory(), chestplateStack);
            }
        });
        AvengersMod.LOGGER.info("Registering mod networking for avengersmod");
    }

    private static void installReactor(Inventory inventory, ItemStack chestplateStack) {
        // A stack that lacks the component counts as not installed, so a new chestplate accepts a
        // reactor.
        boolean alreadyInstalled =
                chestplateStack.getOrDefault(
                        ModComponents.REACTOR_INSTALLED, false);
        if (alreadyInstalled) {
            return;
        }
        int reactorSlot = findArcReactorSlot(inventory);
        // A result of -1 means the inventory holds no reactor, so the flag stays false and nothing
        // is consumed.
        if (reactorSlot == -1) {
            return;
        }
        ItemStack reactorStack = inventory.getItem(reactorSlot);
        // One reactor is consumed before the flag is set, which keeps exactly one reactor
        // accounted for.
        reactorStack.shrink(1);
        chestplateStack.set(ModComponents.REACTOR_INSTALLED, true);
    }

    private static void removeReactor(Inventory inventory, ItemStack chestplateStack) {
        boolean installed = chestplateStack.getOrDefault(ModComponents.REACTOR_INSTALLED, false);
        if (!installed) {
            return;
        }

        chestplateStack.set(ModComponents.REACTOR_INSTALLED, false);

        // A new single arc reactor is created here, because the consumed item was not kept when it
        // was installed.
        ItemStack reactorToReturn = new ItemStack(ModItems.ARC_REACTOR);

        // If the inventory cannot take it, the stack is dropped at the player rather than discarded.
        if (!inventory.add(reactorToReturn)) {
            inventory.player.drop(reactorToReturn, false);
        }
    }
    /**
     * Scans the slots from index 0 upward and returns the first one holding an arc reactor, or -1
     * if none does. For example, reactors in slots 5 and 12 give 5.
     */
    private static int findArcReactorSlot(Inventory inventory) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);

            if (stack.is(ModItems.ARC_REACTOR)) {
                return i;
            }
        }
        return -1;
    }
}
