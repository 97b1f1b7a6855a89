package com.lorrovo.avengersmod.network;

import com.lorrovo.avengersmod.AvengersMod;
import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

public class ModNetworking {
    public static void initialize(){
        // The payload type is registered before the receiver, which is bound to the same ID and
        // decodes with this codec.
        PayloadTypeRegistry.playC2S().register(ReactorChestplateActionC2SPayload.ID, ReactorChestplateActionC2SPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ReactorChestplateActionC2SPayload.ID, (payload, context) -> {
           class_1799 chestplateStack = context.player().method_6118(class_1304.field_6174);
           // The request is ignored unless the worn chestplate is the Iron Man one, so a request
           // without it changes nothing.
           if (!chestplateStack.method_31574(ModItems.IRON_MAN_CHESTPLATE)) {
               return;
           }
           if (payload.install()) {
               installReactor(context.player().method_31548(), chestplateStack);
           }
            else {
                removeReactor(context.player().method_31548(), chestplateStack);
            }
        });
        AvengersMod.LOGGER.info("Registering mod networking for avengersmod");
    }

    private static void installReactor(class_1661 inventory, class_1799 chestplateStack) {
        // Installing twice does nothing, so a repeated request never consumes a second reactor.
        boolean alreadyInstalled =
                chestplateStack.method_58695(
                        ModComponents.REACTOR_INSTALLED, false);
        if (alreadyInstalled) {
            return;
        }
        int reactorSlot = findArcReactorSlot(inventory);
        if (reactorSlot == -1) {
            return;
        }
        class_1799 reactorStack = inventory.method_5438(reactorSlot);
        // One reactor is consumed before the flag is set; if no reactor is found, the flag stays
        // false.
        reactorStack.method_7934(1);
        chestplateStack.method_57379(ModComponents.REACTOR_INSTALLED, true);
    }

    private static void removeReactor(class_1661 inventory, class_1799 chestplateStack) {
        boolean installed = chestplateStack.method_58695(ModComponents.REACTOR_INSTALLED, false);
        if (!installed) {
            return;
        }

        // The flag is cleared before the reactor is returned, so each removal yields at most one
        // reactor.
        chestplateStack.method_57379(ModComponents.REACTOR_INSTALLED, false);

        class_1799 reactorToReturn = new class_1799(ModItems.ARC_REACTOR);

        // If the inventory cannot take it, the stack goes to field_7546.method_7328 rather than
        // being discarded.
        if (!inventory.method_7394(reactorToReturn)) {
            inventory.field_7546.method_7328(reactorToReturn, false);
        }
    }
    /**
     * Returns the first slot holding an arc reactor, scanning from slot 0, or -1 when there is
     * none.
     */
    private static int findArcReactorSlot(class_1661 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);

            if (stack.method_31574(ModItems.ARC_REACTOR)) {
                return i;
            }
        }
        return -1;
    }
}
