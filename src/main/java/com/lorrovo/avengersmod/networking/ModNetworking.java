/*
 * Registers three client-to-server payload types and binds a server-side receiver to each. Two
 * receivers move an arc reactor into or out of the worn Iron Man chestplate. One uses the player's
 * inventory and the other uses the menu cursor. The third fires a repulsor. Reactor state is kept
 * as data components on the chestplate stack: ARC_REACTOR_SLOT, REACTOR_INSTALLED and
 * REACTOR_ENERGY. The reactor item carries its own REACTOR_ENERGY, so its charge follows it out
 * and back in. A repulsor shot checks suit power, then a per-player cooldown in a shared static
 * map, then energy. It then draws a beam, picks the nearest entity near the beam's line and
 * damages it.
 */
package com.lorrovo.avengersmod.networking;

import com.lorrovo.avengersmod.AvengersMod;
import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.item.custom.IronManArmorItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ModNetworking {

    /**
     * Damage per hit for ordinary targets; DRAGON_DAMAGE replaces it when the target is an
     * EnderDragon.
     */
    private static final float REPULSOR_DAMAGE = 24f;
    private static final float DRAGON_DAMAGE = 50f;
    /**
     * Measured in game ticks against level game time, so 10 ticks is half a second at the normal
     * 20 ticks per second.
     */
    private static final int REPULSOR_COOLDOWN_TICKS = 10;
    /**
     * Length in blocks of both the particle beam and the segment used for target search.
     */
    private static final double REPULSOR_RANGE = 28.0;

    /**
     * Game time of each player's last successful shot, keyed by UUID and shared by all players;
     * only the repulsor receiver reads or writes it.
     */
    private static final Map<UUID, Long> REPULSOR_LAST_USE = new HashMap<>();

    public static void initialize() {

        // Each type is paired with its codec so incoming bytes are decoded into the record before
        // a receiver runs; a payload type has to be registered before a receiver for it.
        PayloadTypeRegistry.serverboundPlay()
                .register(ReactorChestplatePayload.ID, ReactorChestplatePayload.CODEC);

        PayloadTypeRegistry.serverboundPlay()
                .register(RepulsorBlastPayload.ID, RepulsorBlastPayload.CODEC);

        PayloadTypeRegistry.serverboundPlay()
                .register(ReactorInventorySlotPayload.ID, ReactorInventorySlotPayload.CODEC);

        // Install requests take a reactor from the inventory, and removal requests give it back;
        // both report the result through overlay messages.
        ServerPlayNetworking.registerGlobalReceiver(
                ReactorChestplatePayload.ID,
                (payload, context) -> {

                    ServerPlayer player = context.player();
                    ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);

                    if (!chestStack.is(ModItems.IRON_MAN_CHESTPLATE)) {
                        player.sendOverlayMessage(
                                Component.translatable("message.avengersmod.no_iron_man_chestplate")
                        );
                        return;
                    }

                    ItemStack storedReactor =
                            chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

                    // Counts as installed if the slot holds a stack or the flag is set. So a
                    // chestplate flagged true with an empty slot still counts, and removal then
                    // creates a fresh reactor.
                    boolean installed =
                            !storedReactor.isEmpty()
                                    || chestStack.getOrDefault(ModComponents.REACTOR_INSTALLED, false);

                    if (payload.install()) {

                        // A second install request is ignored without a message.
                        if (installed) {
                            return;
                        }

                        ItemStack reactorToInstall = extractOneArcReactor(player);

                        if (reactorToInstall.isEmpty()) {
                            player.sendOverlayMessage(
                                    Component.translatable("message.avengersmod.no_arc_reactor")
                            );
                            return;
                        }

                        chestStack.set(ModComponents.ARC_REACTOR_SLOT, reactorToInstall);
                        chestStack.set(ModComponents.REACTOR_INSTALLED, true);

                        // A reactor without its own REACTOR_ENERGY counts as fully charged. The
                        // value is copied onto the chestplate, where the power checks read it.
                        int carriedEnergy =
                                reactorToInstall.getOrDefault(ModComponents.REACTOR_ENERGY, IronManEnergyManager.MAX_ENERGY);

                        chestStack.set(ModComponents.REACTOR_ENERGY, carriedEnergy);

                        // Writing the stack back and broadcasting menu changes sends the updated
                        // components to the client.
                        player.setItemSlot(EquipmentSlot.CHEST, chestStack);
                        player.containerMenu.broadcastChanges();
                        player.sendOverlayMessage(
                                Component.translatable("message.avengersmod.reactor_installed")
                        );

                    } else {

                        if (!installed) {
                            return;
                        }

                        ItemStack reactorToReturn =
                                chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

                        // Covers the flag-only case, so the player still gets a reactor item back.
                        if (reactorToReturn.isEmpty()) {
                            reactorToReturn = new ItemStack(ModItems.ARC_REACTOR);
                        }

                        // The chestplate's current charge goes onto the returned reactor, so a
                        // half-drained reactor stays half-drained; a missing value reads as 0.
                        reactorToReturn.set(
                                ModComponents.REACTOR_ENERGY,
                                chestStack.getOrDefault(ModComponents.REACTOR_ENERGY, 0)
                        );

                        // Returned before the chestplate is cleared; if the inventory cannot take
                        // it, it is dropped at the player.
                        addItemStackBack(player, reactorToReturn);

                        // All three components are reset together so the installed check above
                        // reads false next time.
                        chestStack.set(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
                        chestStack.set(ModComponents.REACTOR_INSTALLED, false);
                        chestStack.set(ModComponents.REACTOR_ENERGY, 0);

                        player.setItemSlot(EquipmentSlot.CHEST, chestStack);
                        player.containerMenu.broadcastChanges();

                        player.sendOverlayMessage(
                                Component.translatable("message.avengersmod.reactor_removed")
                        );
                    }
                }
        );

        // Handles the reactor slot in the inventory screen by working with the menu's carried
        // stack. Every rejection here is silent.
        ServerPlayNetworking.registerGlobalReceiver(
                ReactorInventorySlotPayload.ID,
                (payload, context) -> {

                    ServerPlayer player = context.player();
                    ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);

                    if (!chestStack.is(ModItems.IRON_MAN_CHESTPLATE)) {
                        return;
                    }

                    var menu = player.containerMenu;
                    ItemStack carried = menu.getCarried();
                    ItemStack storedReactor =
                            chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

                    if (payload.placeIntoSlot()) {

                        // Here only ARC_REACTOR_SLOT decides occupancy; the REACTOR_INSTALLED flag
                        // is not consulted.
                        if (!storedReactor.isEmpty()) {
                            return;
                        }

                        ItemStack reactorToInstall;
                        int reactorEnergy;

                        // The cursor wins: if it holds anything, that item must be a reactor, or
                        // the request is dropped without falling back to the inventory.
                        if (!carried.isEmpty()) {

                            if (!carried.is(ModItems.ARC_REACTOR)) {
                                return;
                            }

                            // One reactor is split off with its components, e.g. a cursor of 3
                            // installs 1 and keeps 2.
                            reactorToInstall = carried.copyWithCount(1);
                            reactorEnergy = carried.getOrDefault(ModComponents.REACTOR_ENERGY, IronManEnergyManager.MAX_ENERGY);

                            carried.shrink(1);

                            if (carried.isEmpty()) {
                                menu.setCarried(ItemStack.EMPTY);
                            } else {
                                menu.setCarried(carried);
                            }

                        } else {

                            // With an empty cursor, the first reactor found in the inventory is
                            // used, as in the install payload.
                            reactorToInstall = extractOneArcReactor(player);

                            if (reactorToInstall.isEmpty()) {
                                return;
                            }

                            reactorEnergy = reactorToInstall.getOrDefault(ModComponents.REACTOR_ENERGY, IronManEnergyManager.MAX_ENERGY);
                        }

                        // The same charge is written on the stored reactor and on the chestplate
                        // so the two agree.
                        reactorToInstall.set(ModComponents.REACTOR_ENERGY, reactorEnergy);

                        chestStack.set(ModComponents.ARC_REACTOR_SLOT, reactorToInstall);
                        chestStack.set(ModComponents.REACTOR_INSTALLED, true);
                        chestStack.set(ModComponents.REACTOR_ENERGY, reactorEnergy);

                        player.setItemSlot(EquipmentSlot.CHEST, chestStack);
                        menu.broadcastChanges();

                    } else {

                        if (storedReactor.isEmpty()) {
                            return;
                        }

                        // Removal needs an empty cursor, so whatever the player holds is never
                        // overwritten.
                        if (!carried.isEmpty()) {
                            return;
                        }

                        // The cursor receives a copy that carries the chestplate's charge; then
                        // all three chestplate components are reset.
                        ItemStack reactorToCursor = storedReactor.copy();
                        reactorToCursor.set(
                                ModComponents.REACTOR_ENERGY,
                                chestStack.getOrDefault(ModComponents.REACTOR_ENERGY, 0)
                        );

                        menu.setCarried(reactorToCursor);

                        chestStack.set(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
                        chestStack.set(ModComponents.REACTOR_INSTALLED, false);
                        chestStack.set(ModComponents.REACTOR_ENERGY, 0);

                        player.setItemSlot(EquipmentSlot.CHEST, chestStack);
                        menu.broadcastChanges();
                    }
                }
        );

        ServerPlayNetworking.registerGlobalReceiver(
                RepulsorBlastPayload.ID,
                (payload, context) -> {

                    ServerPlayer player = context.player();

                    // A payload with fire set to false does nothing.
                    if (!payload.fire()) {
                        return;
                    }

                    // Power is checked before the cooldown, so an unpowered player gets the
                    // message even while cooling down.
                    if (!IronManArmorItem.isSuitPowered(player)) {
                        player.sendOverlayMessage(
                                Component.translatable("message.avengersmod.repulsor_requirements")
                        );
                        return;
                    }

                    ItemStack chestStack = player.getItemBySlot(EquipmentSlot.CHEST);

                    long gameTime = player.level().getGameTime();
                    // The default of -1000 lets a first shot pass. Example: game time 0 gives a
                    // gap of 1000, which is at least 10. After a shot at tick 500, the next is
                    // allowed from tick 510.
                    long lastUse = REPULSOR_LAST_USE.getOrDefault(player.getUUID(), -1000L);

                    // A shot during cooldown is ignored silently and spends no energy.
                    if ((gameTime - lastUse) < REPULSOR_COOLDOWN_TICKS) {
                        return;
                    }

                    // If energy runs short, nothing fires and no cooldown starts.
                    if (!IronManEnergyManager.consumeEnergy(chestStack, IronManEnergyManager.REPULSOR_COST)) {
                        player.sendOverlayMessage(
                                Component.translatable("message.avengersmod.energy_depleted")
                        );
                        return;
                    }

                    IronManEnergyManager.markRepulsorUse(player);

                    // The timestamp is stored only after energy is spent, so failed attempts never
                    // start the cooldown.
                    REPULSOR_LAST_USE.put(player.getUUID(), gameTime);
                    fireRepulsorBlast(player);
                }
        );

        AvengersMod.LOGGER.info("Registering networking for avengersmod");
    }

    /**
     * Works out a muzzle point beside the player's eyes, plays the shot sound, draws the beam and
     * damages at most one entity.
     */
    private static void fireRepulsorBlast(ServerPlayer player) {

        ServerLevel level = player.level();

        Vec3 look = player.getLookAngle().normalize();
        Vec3 up = new Vec3(0, 1, 0);
        // Crossing world up with the look vector gives a horizontal vector at right angles to the
        // view, e.g. look (0,0,1) gives (1,0,0).
        Vec3 right = up.cross(look);

        // Looking straight up or down makes the cross product nearly zero, so a fixed x axis is
        // used instead of normalizing a zero vector.
        if (right.lengthSqr() < 0.0001) {
            right = new Vec3(1, 0, 0);
        }

        right = right.normalize();

        // The beam starts 0.38 blocks to the side of the eyes and 0.28 below them.
        Vec3 handStart = player.getEyePosition()
                .add(right.scale(0.38))
                .add(0, -0.28, 0);

        level.playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.BLAZE_SHOOT,
                SoundSource.PLAYERS,
                1.0f,
                1.8f
        );

        spawnRepulsorBeam(level, handStart, look, REPULSOR_RANGE);

        Vec3 end = handStart.add(look.scale(REPULSOR_RANGE));
        Entity target = findRepulsorTarget(level, player, handStart, end);

        // With no entity near the segment, the shot is only sound and particles.
        if (target != null) {
            applyRepulsorDamage(level, player, target, look);
        }
    }

    /**
     * Places particles at fixed 0.35-block intervals from start along direction. For the 28-block
     * range that is about 80 points: sparks at each point, end rods at every second point and
     * fireworks at every fourth.
     */
    private static void spawnRepulsorBeam(ServerLevel level, Vec3 start, Vec3 direction, double range) {

        double step = 0.35;
        int steps = (int) (range / step);

        for (int i = 0; i <= steps; i++) {

            Vec3 point = start.add(direction.scale(i * step));

            level.sendParticles(
                    ParticleTypes.ELECTRIC_SPARK,
                    point.x,
                    point.y,
                    point.z,
                    3,
                    0.02,
                    0.02,
                    0.02,
                    0.01
            );

            if (i % 2 == 0) {
                level.sendParticles(
                        ParticleTypes.END_ROD,
                        point.x,
                        point.y,
                        point.z,
                        1,
                        0,
                        0,
                        0,
                        0.0
                );
            }

            if (i % 4 == 0) {
                level.sendParticles(
                        ParticleTypes.FIREWORK,
                        point.x,
                        point.y,
                        point.z,
                        1,
                        0.01,
                        0.01,
                        0.01,
                        0.0
                );
            }
        }
    }

    /**
     * Collects living, pickable entities other than the shooter inside the segment's box grown by
     * 2 blocks. It keeps those whose bounding-box center lies within the hit radius of the segment
     * and returns the one closest to the start, or null.
     */
    private static Entity findRepulsorTarget(ServerLevel level, ServerPlayer shooter, Vec3 start, Vec3 end) {

        AABB searchBox = new AABB(start, end).inflate(2.0);

        List<Entity> entities = level.getEntities(
                shooter,
                searchBox,
                entity -> entity.isAlive() && entity.isPickable()
        );

        Entity bestTarget = null;
        double bestAlongDistance = Double.MAX_VALUE;

        for (Entity entity : entities) {

            Vec3 center = entity.getBoundingBox().getCenter();
            double distanceSq = distanceSqToSegment(center, start, end);
            // The radius is compared squared: 1.6 gives 2.56, and 8.0 for the dragon gives 64.
            double hitRadius = entity instanceof EnderDragon ? 8.0 : 1.6;

            if (distanceSq > hitRadius * hitRadius) {
                continue;
            }

            // Despite its name, this is the squared straight-line distance from start to center.
            // On a tie the entity found first is kept.
            double alongDistance = start.distanceToSqr(center);

            if (alongDistance < bestAlongDistance) {
                bestAlongDistance = alongDistance;
                bestTarget = entity;
            }
        }

        return bestTarget;
    }

    /**
     * Deals player-attack damage, so the hit is credited to the shooter. It knocks back living
     * targets other than the dragon and plays impact effects.
     */
    private static void applyRepulsorDamage(ServerLevel level, ServerPlayer shooter, Entity target, Vec3 look) {

        float damage = target instanceof EnderDragon ? DRAGON_DAMAGE : REPULSOR_DAMAGE;

        target.hurtServer(level, shooter.damageSources().playerAttack(shooter), damage);

        if (target instanceof LivingEntity living && !(target instanceof EnderDragon)) {
            // Horizontal push is 1.3 times the look direction plus a fixed 0.28 upward, e.g. look
            // (0,0,1) pushes (0, 0.28, 1.3).
            living.push(look.x * 1.3, 0.28, look.z * 1.3);
        }

        // Effects are centered at half the target's bounding-box height.
        double y = target.getY() + target.getBbHeight() * 0.5;

        level.sendParticles(
                ParticleTypes.ELECTRIC_SPARK,
                target.getX(),
                y,
                target.getZ(),
                40,
                0.35,
                0.35,
                0.35,
                0.15
        );

        level.sendParticles(
                ParticleTypes.END_ROD,
                target.getX(),
                y,
                target.getZ(),
                18,
                0.22,
                0.22,
                0.22,
                0.03
        );

        level.sendParticles(
                ParticleTypes.FIREWORK,
                target.getX(),
                y,
                target.getZ(),
                10,
                0.18,
                0.18,
                0.18,
                0.0
        );

        level.playSound(
                null,
                target.getX(),
                target.getY(),
                target.getZ(),
                SoundEvents.GENERIC_EXPLODE,
                SoundSource.PLAYERS,
                0.7f,
                1.5f
        );
    }

    /**
     * Projects the point onto the segment and clamps t to between 0 and 1, so points past either
     * end measure to that endpoint. Example: start (0,0,0), end (10,0,0), point (12,1,0) gives t =
     * 1.2, clamped to 1, so the squared distance is 4 + 1 = 5. A near-zero-length segment measures
     * to start.
     */
    private static double distanceSqToSegment(Vec3 point, Vec3 start, Vec3 end) {

        Vec3 segment = end.subtract(start);
        double lengthSq = segment.lengthSqr();

        if (lengthSq < 0.000001) {
            return point.distanceToSqr(start);
        }

        double t = point.subtract(start).dot(segment) / lengthSq;
        t = Math.max(0.0, Math.min(1.0, t));

        Vec3 projected = start.add(segment.scale(t));
        return point.distanceToSqr(projected);
    }

    /**
     * Scans inventory slots in index order and splits one reactor off the first stack that has
     * any; returns EMPTY if none is found.
     */
    private static ItemStack extractOneArcReactor(Player player) {

        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {

            ItemStack stack = player.getInventory().getItem(i);

            if (stack.is(ModItems.ARC_REACTOR)) {

                ItemStack extracted = stack.split(1);

                // An emptied stack is replaced with the EMPTY constant in its slot.
                if (stack.isEmpty()) {
                    player.getInventory().setItem(i, ItemStack.EMPTY);
                }

                return extracted;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * If the inventory reports it could not add the stack, the stack is dropped at the player
     * instead.
     */
    private static void addItemStackBack(Player player, ItemStack stack) {

        boolean added = player.getInventory().add(stack);

        if (!added) {
            player.drop(stack, false);
        }
    }
}
