/*
 * Keeps the energy of an Iron Man chestplate stack in its REACTOR_ENERGY component, clamped to
 * 0..MAX_ENERGY on every read and write. tickChestplateEnergy uses game-time modulo checks. It
 * zeroes energy when no reactor is stored, drains 1 point every 4 ticks while fall flying, and
 * otherwise adds 1 point every 5 ticks. Recharge waits until 20 ticks have passed since
 * markRepulsorUse stamped the player's last shot. Those timestamps sit in one static map keyed by
 * player UUID and shared by all players.
 */
package com.lorrovo.avengersmod.energy;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class IronManEnergyManager {
    public static final int MAX_ENERGY = 1000;
    public static final int REPULSOR_COST = 10;

    private static final int FLIGHT_DRAIN_INTERVAL = 4;
    private static final int FLIGHT_DRAIN_AMOUNT = 1;

    private static final int RECHARGE_INTERVAL = 5;
    private static final int RECHARGE_AMOUNT = 1;

    private static final int RECHARGE_DELAY_TICKS = 20;

    private static final Map<UUID, Long> LAST_REPULSOR_USE = new HashMap<>();

    public static int getEnergy(ItemStack chestplateStack) {
        return Mth.clamp(chestplateStack.getOrDefault(ModComponents.REACTOR_ENERGY, 0), 0, MAX_ENERGY);
    }

    public static void setEnergy(ItemStack chestplateStack, int energy) {
        chestplateStack.set(ModComponents.REACTOR_ENERGY, Mth.clamp(energy, 0, MAX_ENERGY));
    }

    public static void fillToMax(ItemStack chestplateStack) {
        setEnergy(chestplateStack, MAX_ENERGY);
    }

    public static void clear(ItemStack chestplateStack) {
        setEnergy(chestplateStack, 0);
    }

    public static boolean hasUsableEnergy(ItemStack chestplateStack) {
        return getEnergy(chestplateStack) > 0;
    }

    /**
     * All or nothing: with 5 stored and amount 10 it returns false and leaves the 5 untouched.
     */
    public static boolean consumeEnergy(ItemStack chestplateStack, int amount) {
        int energy = getEnergy(chestplateStack);
        if (energy < amount) {
            return false;
        }
        setEnergy(chestplateStack, energy - amount);
        return true;
    }

    public static void markRepulsorUse(ServerPlayer player) {
        LAST_REPULSOR_USE.put(player.getUUID(), player.level().getGameTime());
    }

    public static void tickChestplateEnergy(ServerPlayer player, ItemStack chestplateStack) {
        if (!chestplateStack.is(ModItems.IRON_MAN_CHESTPLATE)) {
            return;
        }

        ItemStack storedReactor = chestplateStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

        // Safety: ensure full charge when a reactor exists but energy component is missing.
        if (!storedReactor.isEmpty() && !chestplateStack.has(ModComponents.REACTOR_ENERGY)) {
            fillToMax(chestplateStack);
        }

        // Energy is set to 0 rather than removed, so the component stays present on a chestplate
        // without a reactor.
        if (storedReactor.isEmpty()) {
            clear(chestplateStack);
            return;
        }

        long gameTime = player.level().getGameTime();

        // Flight is checked before recharge and returns early, so energy never rises while fall
        // flying. At 20 ticks per second this drains 5 points a second, so a full 1000 lasts 4000
        // ticks.
        if (player.isFallFlying()) {
            if (gameTime % FLIGHT_DRAIN_INTERVAL == 0L) {
                consumeEnergy(chestplateStack, FLIGHT_DRAIN_AMOUNT);
            }
            return;
        }

        // The -1000 default puts a player who has never fired at least 1000 ticks past the delay,
        // since game time is not negative.
        long lastRepulsor = LAST_REPULSOR_USE.getOrDefault(player.getUUID(), -1000L);
        if (gameTime - lastRepulsor < RECHARGE_DELAY_TICKS) {
            return;
        }

        // One point per 5 ticks means refilling from 0 to 1000 takes 5000 ticks of uninterrupted
        // recharge.
        if (gameTime % RECHARGE_INTERVAL == 0L && getEnergy(chestplateStack) < MAX_ENERGY) {
            setEnergy(chestplateStack, getEnergy(chestplateStack) + RECHARGE_AMOUNT);
        }
    }
}
