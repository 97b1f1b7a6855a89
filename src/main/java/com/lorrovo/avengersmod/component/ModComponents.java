/*
 * Registers three persistent data component types that store arc-reactor state on item stacks: an
 * installed flag, the stored reactor stack and an energy count. Because each is built with a codec
 * through persistent, its value is saved with the stack. Registration happens in the static
 * initializers, so initialize only logs and serves to load the class.
 */
package com.lorrovo.avengersmod.component;

import com.lorrovo.avengersmod.AvengersMod;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class ModComponents {

    public static final DataComponentType<Boolean> REACTOR_INSTALLED = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath("avengersmod", "reactor_installed"), DataComponentType.<Boolean>builder().persistent(Codec.BOOL).build());
    public static final DataComponentType<ItemStack> ARC_REACTOR_SLOT = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath("avengersmod", "arc_reactor_slot"), DataComponentType.<ItemStack>builder().persistent(ItemStack.CODEC).build());
    public static final DataComponentType<Integer> REACTOR_ENERGY = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath("avengersmod", "reactor_energy"), DataComponentType.<Integer>builder().persistent(Codec.INT).build());

    public static void initialize() {
        AvengersMod.LOGGER.info("Registering mod components for avengersmod");
    }
}
