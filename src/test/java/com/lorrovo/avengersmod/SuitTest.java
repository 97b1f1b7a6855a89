/*
 * Covers the worn suit: the effects and glider a powered full suit gives, flight energy drain and
 * recharge, glide speed rules, the client double jump that asks for flight with its warnings, and
 * the energy HUD bar. Most tests start from powered() and drive ticks and input through run.
 */
package com.lorrovo.avengersmod;

import static com.lorrovo.avengersmod.component.ModComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorrovo.avengersmod.item.ModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SuitTest extends GameTest {
    static final String FLIGHT = "Flight needs the full Iron Man suit with an arc reactor.";

    /** Clears the client's static jump window and warning cooldown. */
    void calm() { run("land", "tick 25"); }

    /**
     * Two air taps apart ticks apart: each hold and release spans a tick, with apart - 1 ticks
     * between. Returns the overlay message, null when none was shown.
     */
    String taps(int apart) {
        p.overlayMessage = null;
        run("air", "hold jump", "tick", "release jump", "tick " + (apart - 1), "hold jump", "tick", "release jump", "tick");
        return msg();
    }

    /**
     * The draw calls of one HUD extraction, one per line.
     */
    String hud() { return String.join("\n", m.client.gui.extractHud().calls); }

    @Test
    void poweredSuitGivesEffectsNoFallDamageAndGlider() {
        powered();
        run("tick");
        assertEquals("[minecraft:fire_resistance, minecraft:water_breathing, minecraft:speed, minecraft:strength, "
                + "minecraft:night_vision]", p.getActiveEffects().keySet().toString());
        // Amplifier 1 is Speed II.
        assertEquals(1, p.getActiveEffects().get(MobEffects.SPEED).amplifier());
        run("air", "tick 10", "land");
        // Ten ticks in the air and a landing leave health at 20: no fall damage.
        assertEquals(20f, p.getHealth());
        run("air", "fly", "mode creative");
        assertTrue(p.isFallFlying());
        // Removing the helmet breaks the full suit, so the effects and the chestplate's glider go
        // on the next tick, but creative mode keeps the player gliding until survival returns.
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        run("tick");
        assertTrue(p.getActiveEffects().isEmpty());
        assertFalse(chest().has(DataComponents.GLIDER));
        assertTrue(p.isFallFlying());
        run("mode survival", "tick");
        assertFalse(p.isFallFlying());
    }

    @Test
    void onePieceLeavesElytraAndPotionsAlone() {
        run("wear iron_man_helmet");
        // Any stack with the GLIDER component glides; scrap keeps it outside the suit.
        ItemStack elytra = new ItemStack(ModItems.TITANIUM_SCRAP);
        elytra.set(DataComponents.GLIDER, Unit.INSTANCE);
        p.setItemSlot(EquipmentSlot.CHEST, elytra);
        p.addEffect(new MobEffectInstance(MobEffects.SPEED, 3600, 0, false, true, true));
        run("air", "fly", "tick");
        assertTrue(p.isFallFlying());
        // The potion keeps its own 3600 duration: a partial suit neither clears nor refreshes
        // effects.
        assertEquals(3600, p.getActiveEffects().get(MobEffects.SPEED).duration());
    }

    @Test
    void energyDrainsInFlightAndRecharges() {
        powered();
        setEnergy(chest(), 500);
        run("air", "fly", "tick 60");
        // 60 flying ticks cost a net 15 and play the thruster sound 5 times.
        assertEquals(485, energy());
        assertEquals(5, sound("avengersmod:boot_thruster"));
        run("land", "tick 40");
        // 40 landed ticks recharge 8, one per five ticks, and the thruster stays silent.
        assertEquals(493, energy());
        assertEquals(5, sound("avengersmod:boot_thruster"));
    }

    @Test
    void energyLimitsDelayAndFallbacks() {
        powered();
        setEnergy(chest(), 998);
        run("tick 15");
        // Recharge stops at 1000.
        assertEquals(1000, energy());
        setEnergy(chest(), 500);
        // After a blast, recharge waits: 19 ticks later energy is still 490, then 20 more ticks
        // add 4.
        run("press R", "tick", "tick 18");
        assertEquals(490, energy());
        run("tick 20");
        assertEquals(494, energy());
        // A chestplate with no energy component reads as 1000 after a tick.
        chest().remove(REACTOR_ENERGY);
        run("tick");
        assertEquals(1000, energy());
        setEnergy(chest(), 1);
        run("air", "fly", "tick 4");
        // With 1 energy, flight ends within four ticks.
        assertFalse(p.isFallFlying());
        setEnergy(chest(), 300);
        // Emptying the reactor slot zeroes the remaining 300 on the next tick.
        chest().set(ARC_REACTOR_SLOT, ItemStack.EMPTY);
        run("land", "tick");
        assertEquals(0, energy());
    }

    @Test
    void fastGlideBoostsAlongLook() {
        powered();
        run("air", "fly", "tick");
        Vec3 v = p.getDeltaMovement();
        // The first glide tick adds 0.09 along the look, +z at yaw 0, with no vertical change.
        assertEquals(0.09, v.z, 1e-9);
        assertEquals(0, v.x, 1e-9);
        assertEquals(0, v.y, 1e-9);
        run("look 0 90", "tick");
        // Looking straight down gives -0.02 on y, and client small flame particles mark the boost.
        assertEquals(-0.02, p.getDeltaMovement().y, 1e-9);
        assertTrue(m.server.level.clientParticles.containsKey("minecraft:small_flame"));
    }

    @Test
    void glideSpeedCappedJumpAndSneak() {
        powered();
        run("air", "fly", "tick 100");
        // 100 glide ticks reach the 1.8 speed cap.
        assertEquals(1.8, p.getDeltaMovement().length(), 1e-9);
        // The next velocity without input: scale by 0.985, add -0.025 on y and the 0.09 boost on
        // z.
        Vec3 v = p.getDeltaMovement().scale(0.985).add(0, -0.025, 0.09);
        run("hold sneak", "hold jump", "tick");
        Vec3 w = p.getDeltaMovement();
        // With sneak and jump both held, z is that value times 0.96 and y is unchanged.
        assertEquals(v.z * 0.96, w.z, 1e-9);
        assertEquals(v.y, w.y, 1e-9);
    }

    @Test
    void doubleJumpWithoutSuitWarns() {
        calm();
        // Taps 6 ticks apart count as a double jump and warn without the suit.
        assertEquals(FLIGHT, taps(6));
    }

    @Test
    void doubleJumpWindowCooldownCreativeAndEnergy() {
        calm();
        // Taps 7 ticks apart fall outside the window, so nothing shows.
        assertNull(taps(7));
        calm();
        assertEquals(FLIGHT, taps(2));
        // A second pair straight after a warning is silenced by the warning cooldown.
        assertNull(taps(2));
        calm();
        run("mode creative");
        // Creative players get no warning.
        assertNull(taps(2));
        run("mode survival");
        powered();
        calm();
        // A powered suit takes off silently; after a blast drains 10 energy to 0, the double jump
        // reports depleted energy.
        assertNull(taps(2));
        setEnergy(chest(), 10);
        run("land", "press R", "tick");
        assertEquals(0, energy());
        assertEquals("Suit energy depleted.", taps(2));
    }

    @Test
    void hudDrawsEnergyBarBeforeChat() {
        run("wear iron_man_chestplate");
        // A chestplate without a reactor draws no bar.
        assertFalse(hud().contains("fill"));
        powered();
        // A translucent black frame at 119,7 to 202,15, then a dark track and the fill 81 wide
        // from 120, then the centred text, all in the energy layer right before chat.
        assertTrue(hud().contains("layer avengersmod:iron_man_energy\nfill 119,7 to 202,15 colour C0000000\n"
                + "fill 120,8 to 201,14 colour FF202020\nfill 120,8 to 201,14 colour FF00FF00\n"
                + "text \"1000/1000\" centred at 160,17 colour FFFFFFFF\nlayer minecraft:chat"), hud());
    }

    @Test
    void hudBarWidthAndColour() {
        powered();
        // The fill's right edge is 120 plus 81 times energy/1000, truncated: 500 gives 160.5, so
        // 160; 750 gives 180.75, so 180; 1500 clamps to 201. The text still shows 1500.
        String[][] cases = {{"500", "160,14 colour FFFFFF00"}, {"250", "140,14 colour FFFF7F00"},
                {"750", "180,14 colour FF7FFF00"}, {"1500", "201,14 colour FF00FF00"}};
        for (String[] c : cases) {
            setEnergy(chest(), Integer.parseInt(c[0]));
            String h = hud();
            assertTrue(h.contains("FF202020\nfill 120,8 to " + c[1] + "\ntext \"" + c[0] + "/1000\""), h);
        }
        setEnergy(chest(), 0);
        // At 0 no fill is drawn, and the text follows the track directly.
        assertTrue(hud().contains("FF202020\ntext \"0/1000\""), hud());
    }
}
