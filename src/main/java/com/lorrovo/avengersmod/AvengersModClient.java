/*
 * Client-side handling for the Iron Man suit: after the keybindings and HUD are set up, every
 * client tick runs four handlers in order for the reactor screen key, the repulsor key, the
 * double-tap flight warning and powered gliding. Suit checks need all four Iron Man armor pieces
 * plus either an arc reactor stored in the chestplate's component or a reactor-installed flag.
 * Energy checks add a positive reading from IronManEnergyManager on that chestplate. The repulsor
 * draws its beam locally before sending a payload to the server. Three static fields carry
 * jump-tap state from one tick to the next.
 */
package com.lorrovo.avengersmod;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.hud.IronManHudOverlay;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.keybind.ModKeyBindings;
import com.lorrovo.avengersmod.networking.RepulsorBlastPayload;
import com.lorrovo.avengersmod.screen.ReactorChestplateScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class AvengersModClient implements ClientModInitializer {
    /**
     * Jump key state from the previous tick, so a press is only acted on the tick it goes from up
     * to down.
     */
    private static boolean wasJumpPressed = false;
    /**
     * Ticks left in which another airborne jump press counts as a double tap.
     */
    private static int jumpTapWindow = 0;
    /**
     * Ticks before another flight warning may be shown, so holding or spamming jump cannot flood
     * the overlay.
     */
    private static int warningCooldown = 0;

    @Override
    public void onInitializeClient() {

        ModKeyBindings.initialize();
        IronManHudOverlay.initialize();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            handleReactorScreenKey(client);
            handleRepulsorKey(client);
            handleFlightWarning(client);
            handleFastGlide(client);

        });
        AvengersMod.LOGGER.info("Avengers Mod client initialized.");
    }

    private static void handleReactorScreenKey(Minecraft client) {
        // consumeClick drains queued presses one at a time, so several presses in one tick each
        // run the loop; with no player they are simply discarded.
        while (ModKeyBindings.OPEN_REACTOR_CHESTPLATE.consumeClick()) {
            if (client.player == null) {
                continue;
            }

            ItemStack chestStack = client.player.getItemBySlot(EquipmentSlot.CHEST);

            if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) {
                client.player.sendOverlayMessage(Component.translatable("message.avengersmod.no_iron_man_chestplate"));
                continue;
            }

            client.gui.setScreen(new ReactorChestplateScreen(null));
        }
    }

    private static void handleRepulsorKey(Minecraft client) {
        while (ModKeyBindings.REPULSOR_BLAST.consumeClick()) {
            if (client.player == null) {
                continue;
            }

            // The suit check comes first because hasUsableEnergy also fails without the suit, and
            // the player should see the more specific requirements message.
            if (!hasSuitAndReactor(client)) {
                client.player.sendOverlayMessage(Component.translatable("message.avengersmod.repulsor_requirements"));
                continue;
            }

            if (!hasUsableEnergy(client)) {
                client.player.sendOverlayMessage(Component.translatable("message.avengersmod.energy_depleted"));
                continue;
            }

            // Particles are drawn on this client right away; the server is only told through the
            // payload.
            spawnClientRepulsorBeam(client);
            ClientPlayNetworking.send(new RepulsorBlastPayload(true));
        }
    }
    private static void spawnClientRepulsorBeam(Minecraft client) {
        if (client.level == null || client.player == null) {
            return;
        }

        Vec3 look = client.player.getLookAngle().normalize();

        Vec3 up = new Vec3(0.0, 1.0, 0.0);
        // Up crossed with look gives (look.z, 0, -look.x), a horizontal vector at right angles to
        // the view; for look (0, 0, 1) it is (1, 0, 0).
        Vec3 right = up.cross(look);

        // Looking straight up or down makes look parallel to up, so the cross product is about
        // zero and cannot be normalized; a fixed x axis is used instead.
        if (right.lengthSqr() < 0.0001) {
            right = new Vec3(1.0, 0.0, 0.0);
        }

        right = right.normalize();

        // The beam starts 0.35 blocks to the side along that vector and 0.25 below the eyes.
        Vec3 start = client.player.getEyePosition()
                .add(right.scale(0.35))
                .add(0.0, -0.25, 0.0);

        double range = 28.0;
        double step = 0.35;

        // Steps of 0.35 over 28 blocks give roughly 80 sample points, each with a spark.
        for (double d = 0.0; d <= range; d += step) {
            Vec3 point = start.add(look.scale(d));

            client.level.addParticle(
                    ParticleTypes.ELECTRIC_SPARK,
                    point.x,
                    point.y,
                    point.z,
                    0.0,
                    0.0,
                    0.0
            );

            // Truncating d times ten picks some points for an extra particle: d 0 gives 0 and d
            // 0.35 gives 3, both taken, while d 0.7 gives 7 and is skipped.
            if ((int) (d * 10.0) % 3 == 0) {
                client.level.addParticle(
                        ParticleTypes.END_ROD,
                        point.x,
                        point.y,
                        point.z,
                        0.0,
                        0.0,
                        0.0
                );
            }
        }
    }

    private static void handleFlightWarning(Minecraft client) {
        // Read before the early return so wasJumpPressed stays current even while warnings are
        // skipped; otherwise a held key could look like a fresh press later.
        boolean jumpPressed = client.options.keyJump.isDown();

        if (client.player == null || client.player.isCreative() || client.player.isSpectator()) {
            wasJumpPressed = jumpPressed;
            return;
        }

        if (jumpTapWindow > 0) {
            jumpTapWindow--;
        }

        if (warningCooldown > 0) {
            warningCooldown--;
        }

        // Landing cancels any pending first tap.
        if (client.player.onGround()) {
            jumpTapWindow = 0;
        }

        // A press while on the ground is an ordinary jump and never starts the double-tap window.
        if (jumpPressed && !wasJumpPressed) {
            if (client.player.onGround()) {
                wasJumpPressed = jumpPressed;
                return;
            }

            // A second airborne press inside the window: the suit message wins over the energy
            // message, and either is shown at most once per 20 ticks, about one second.
            if (jumpTapWindow > 0) {
                if (!hasSuitAndReactor(client) && warningCooldown == 0) {
                    client.player.sendOverlayMessage(Component.translatable("message.avengersmod.flight_requirements"));
                    warningCooldown = 20;
                } else if (!hasUsableEnergy(client) && warningCooldown == 0) {
                    client.player.sendOverlayMessage(Component.translatable("message.avengersmod.energy_depleted"));
                    warningCooldown = 20;
                }

                // The window closes whether or not a message was shown, so a third press starts a
                // new window.
                jumpTapWindow = 0;
            } else {
                // The window counts down before this check on later ticks, so 7 means the second
                // press must land on one of the next six ticks.
                jumpTapWindow = 7;
            }
        }

        wasJumpPressed = jumpPressed;
    }

    private static void handleFastGlide(Minecraft client) {
        if (client.player == null || client.level == null) {
            return;
        }

        // The boost only applies while the player is already gliding and has energy above zero.
        if (!client.player.isFallFlying()) {
            return;
        }

        if (!hasUsableEnergy(client)) {
            return;
        }

        Vec3 look = client.player.getLookAngle().normalize();
        Vec3 motion = client.player.getDeltaMovement();

        double forwardBoost = 0.09;
        double jumpBoost = client.options.keyJump.isDown() ? 0.035 : 0.0;
        double descendBoost = client.options.keyShift.isDown() ? -0.06 : 0.0;
        // Lift follows pitch but is floored at -0.02: looking straight down gives -0.025, clamped
        // to -0.02, while straight up gives 0.025.
        double lookLift = Math.max(-0.02, look.y * 0.025);

        // Existing motion decays by 1.5% and is pushed along the view; for motion (1, 0, 0), look
        // (1, 0, 0) and no keys the result is (1.075, 0, 0).
        Vec3 boosted = motion
                .scale(0.985)
                .add(
                        look.x * forwardBoost,
                        lookLift + jumpBoost + descendBoost,
                        look.z * forwardBoost
                );

        // Sneaking damps horizontal speed a further 4% on top of the 0.06 downward push.
        if (client.options.keyShift.isDown()) {
            boosted = new Vec3(boosted.x * 0.96, boosted.y, boosted.z * 0.96);
        }

        double maxSpeed = 1.8;

        // Squared lengths avoid a square root; for (1.8, 0.5, 0) the squared length 3.49 exceeds
        // 3.24, so it is rescaled to length 1.8.
        if (boosted.lengthSqr() > maxSpeed * maxSpeed) {
            boosted = boosted.normalize().scale(maxSpeed);
        }

        client.player.setDeltaMovement(boosted);
        spawnBootThrusterParticles(client);
    }

    private static void spawnBootThrusterParticles(Minecraft client) {
        if (client.player == null || client.level == null) {
            return;
        }

        // Jets spawn only on even ticks, halving the particle count.
        if (client.player.tickCount % 2 != 0) {
            return;
        }

        Vec3 look = client.player.getLookAngle().normalize();

        Vec3 up = new Vec3(0.0, 1.0, 0.0);
        Vec3 right = up.cross(look);

        if (right.lengthSqr() < 0.0001) {
            right = new Vec3(1.0, 0.0, 0.0);
        }

        right = right.normalize();

        Vec3 back = look.scale(-1.0);

        // Each boot sits 0.15 above the feet, 0.22 to either side and 0.15 behind the player.
        Vec3 base = client.player.position().add(0.0, 0.15, 0.0);

        Vec3 leftBoot = base
                .add(right.scale(-0.22))
                .add(back.scale(0.15));

        Vec3 rightBoot = base
                .add(right.scale(0.22))
                .add(back.scale(0.15));

        spawnSingleBootJet(client, leftBoot, back);
        spawnSingleBootJet(client, rightBoot, back);
    }

    private static void spawnSingleBootJet(Minecraft client, Vec3 pos, Vec3 back) {
        if (client.level == null) {
            return;
        }

        // Three particles per boot drift backward and slightly down, the spark fastest at 0.15
        // times back and the flame slowest at 0.05.
        client.level.addParticle(
                ParticleTypes.ELECTRIC_SPARK,
                pos.x,
                pos.y,
                pos.z,
                back.x * 0.15,
                -0.08,
                back.z * 0.15
        );

        client.level.addParticle(
                ParticleTypes.END_ROD,
                pos.x,
                pos.y,
                pos.z,
                back.x * 0.08,
                -0.03,
                back.z * 0.08
        );

        client.level.addParticle(
                ParticleTypes.SMALL_FLAME,
                pos.x,
                pos.y,
                pos.z,
                back.x * 0.05,
                -0.04,
                back.z * 0.05
        );
    }

    private static boolean hasSuitAndReactor(Minecraft client) {
        if (client.player == null) {
            return false;
        }

        // Every slot must hold the exact Iron Man item, checked head, chest, legs, feet; the first
        // mismatch returns false.
        if (client.player.getItemBySlot(EquipmentSlot.HEAD).getItem() != ModItems.IRON_MAN_HELMET) {
            return false;
        }

        ItemStack chestStack = client.player.getItemBySlot(EquipmentSlot.CHEST);

        if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) {
            return false;
        }

        if (client.player.getItemBySlot(EquipmentSlot.LEGS).getItem() != ModItems.IRON_MAN_LEGGINGS) {
            return false;
        }

        if (client.player.getItemBySlot(EquipmentSlot.FEET).getItem() != ModItems.IRON_MAN_BOOTS) {
            return false;
        }

        // A chestplate without the slot component yields an empty stack, which fails the test
        // below.
        ItemStack storedReactor = chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);

        if (!storedReactor.isEmpty() && storedReactor.getItem() == ModItems.ARC_REACTOR) {
            return true;
        }

        // With no stored reactor item, the installed flag decides; a missing flag counts as false.
        return chestStack.getOrDefault(ModComponents.REACTOR_INSTALLED, false);
    }

    private static boolean hasUsableEnergy(Minecraft client) {
        if (!hasSuitAndReactor(client) || client.player == null) {
            return false;
        }

        ItemStack chestStack = client.player.getItemBySlot(EquipmentSlot.CHEST);
        // Energy is read from the worn chestplate; any amount above zero counts, and zero or less
        // means depleted.
        return IronManEnergyManager.getEnergy(chestStack) > 0;
    }
}
