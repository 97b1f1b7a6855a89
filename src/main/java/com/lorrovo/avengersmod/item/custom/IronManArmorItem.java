/*
 * Drives the suit's behavior from the inventory tick of each worn piece. A suit counts as powered
 * only when all four Iron Man pieces are worn and the chestplate holds a reactor. While powered it
 * keeps short ambient effects refreshed, cancels fall distance, lets the chestplate glide while it
 * has energy, and plays a thruster sound in flight. While unpowered it strips only its own effects
 * and the chestplate's glider component. Up to four pieces tick each game tick, so energy handling
 * and the sound are limited to the chest slot.
 */
package com.lorrovo.avengersmod.item.custom;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.sound.ModSounds;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class IronManArmorItem extends Item {

	public IronManArmorItem(Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
		super.inventoryTick(stack, level, entity, slot);

		// Non-player entities get no suit behavior.
		if (!(entity instanceof Player player)) {
			return;
		}

		// Only react while the piece is worn in an armor slot
		if (slot != EquipmentSlot.HEAD && slot != EquipmentSlot.CHEST && slot != EquipmentSlot.LEGS
				&& slot != EquipmentSlot.FEET) {
			return;
		}

		// May be empty or a different item, so the checks below compare against
		// IRON_MAN_CHESTPLATE before touching its glider component.
		ItemStack chestplateStack = player.getItemBySlot(EquipmentSlot.CHEST);

		if (isSuitPowered(player)) {
			applyFullSetEffects(player);
			applyFallDamageImmunity(player);

			if (slot == EquipmentSlot.CHEST && player instanceof ServerPlayer serverPlayer) {
				IronManEnergyManager.tickChestplateEnergy(serverPlayer, chestplateStack);
			}

			// Computed once so the glider toggle and the thruster sound agree within this tick.
			boolean hasFlightEnergy = hasUsableEnergy(chestplateStack);
			if (chestplateStack.getItem() == ModItems.IRON_MAN_CHESTPLATE && hasFlightEnergy) {
				// The has check avoids setting the component again on every tick.
				if (!chestplateStack.has(DataComponents.GLIDER)) {
					chestplateStack.set(DataComponents.GLIDER, Unit.INSTANCE);
				}
			} else {
				if (chestplateStack.getItem() == ModItems.IRON_MAN_CHESTPLATE
						&& chestplateStack.has(DataComponents.GLIDER)) {
					chestplateStack.remove(DataComponents.GLIDER);
				}
				// Losing energy both removes the ability to glide and ends any glide in progress.
				disableIronManGlide(player);
			}

			// The modulo plays the sound every 12 ticks. A null player argument sends it to all
			// nearby listeners, the wearer included.
			if (slot == EquipmentSlot.CHEST && player.isFallFlying() && hasFlightEnergy && player.tickCount % 12 == 0) {
				level.playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.BOOT_THRUSTER,
						SoundSource.PLAYERS, 0.9f, 1.0f);
			}
		} else {
			removeFullSetEffects(player);
			if (chestplateStack.getItem() == ModItems.IRON_MAN_CHESTPLATE
					&& chestplateStack.has(DataComponents.GLIDER)) {
				chestplateStack.remove(DataComponents.GLIDER);
			}
			// A glide on another worn glider, such as an elytra, is left alone.
			if (chestplateStack.getItem() == ModItems.IRON_MAN_CHESTPLATE) {
				disableIronManGlide(player);
			}
		}
	}

	private static boolean isWearingFullSet(Player player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).getItem() == ModItems.IRON_MAN_HELMET
				&& player.getItemBySlot(EquipmentSlot.CHEST).getItem() == ModItems.IRON_MAN_CHESTPLATE
				&& player.getItemBySlot(EquipmentSlot.LEGS).getItem() == ModItems.IRON_MAN_LEGGINGS
				&& player.getItemBySlot(EquipmentSlot.FEET).getItem() == ModItems.IRON_MAN_BOOTS;
	}

	/**
	 * A reactor item in ARC_REACTOR_SLOT takes precedence. Otherwise the REACTOR_INSTALLED flag
	 * decides, and a missing flag counts as not installed.
	 */
	public static boolean hasInstalledReactor(ItemStack chestplateStack) {
		ItemStack storedReactor = chestplateStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
		if (!storedReactor.isEmpty() && storedReactor.getItem() == ModItems.ARC_REACTOR) {
			return true;
		}

		Boolean installed = chestplateStack.get(ModComponents.REACTOR_INSTALLED);
		return installed != null && installed;
	}

	public static boolean hasUsableEnergy(ItemStack chestplateStack) {
		return IronManEnergyManager.hasUsableEnergy(chestplateStack);
	}

	public static boolean isSuitPowered(Player player) {
		if (!isWearingFullSet(player)) {
			return false;
		}

		ItemStack chestplateStack = player.getItemBySlot(EquipmentSlot.CHEST);
		return hasInstalledReactor(chestplateStack);
	}

	/**
	 * These are refreshed every powered tick, so a 40-tick (two-second) duration never lapses
	 * while the suit is on. Night vision gets a longer 220 ticks. The flags set ambient on,
	 * particles off and the icon shown, which isSuitEffect relies on.
	 */
	private static void applyFullSetEffects(Player player) {
		int shortDuration = 40;
		int nightVisionDuration = 220;

		player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, shortDuration, 0, true, false, true));
		player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, shortDuration, 0, true, false, true));
		// Amplifier 1 means Speed II.
		player.addEffect(new MobEffectInstance(MobEffects.SPEED, shortDuration, 1, true, false, true));
		player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, shortDuration, 0, true, false, true));
		player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, nightVisionDuration, 0, true, false, true));
	}

	/**
	 * Removes only the suit's own effects (ambient, without particles), so potions and beacons stay.
	 */
	private static void removeFullSetEffects(Player player) {
		for (var effect : List.of(MobEffects.FIRE_RESISTANCE, MobEffects.WATER_BREATHING, MobEffects.SPEED,
				MobEffects.STRENGTH, MobEffects.NIGHT_VISION)) {
			if (isSuitEffect(player.getEffect(effect))) {
				player.removeEffect(effect);
			}
		}
	}

	/**
	 * Matches the flags set in applyFullSetEffects; when the player lacks the effect, getEffect
	 * gives null and this returns false.
	 */
	private static boolean isSuitEffect(MobEffectInstance effect) {
		return effect != null && effect.isAmbient() && !effect.isVisible();
	}

	private static void applyFallDamageImmunity(Player player) {
		// Reset on every powered tick, so fall distance never builds up and landing causes no fall
		// damage.
		player.fallDistance = 0.0D;
	}

	private static void disableIronManGlide(Player player) {
		if (player instanceof ServerPlayer serverPlayer) {
			// Creative and spectator players keep flying untouched.
			if (serverPlayer.isCreative() || serverPlayer.isSpectator()) {
				return;
			}

			// Only an active glide is stopped.
			if (serverPlayer.isFallFlying()) {
				serverPlayer.stopFallFlying();
			}
		}
	}

}
