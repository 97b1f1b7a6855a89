/*
 * Tests the repulsor blast fired by R: it needs the full suit with a reactor, costs 10 energy and
 * plays the blaze shoot sound. It hits only the nearest living target along the look line, dealing
 * 24 to ordinary mobs and 50 to the ender dragon, and has a ten-tick cooldown.
 */
package com.lorrovo.avengersmod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RepulsorTest extends GameTest {
    static final String SHOT = "minecraft:entity.blaze.shoot";

    /** Places a mob centred {@code ahead} blocks along the look line, moved {@code side} blocks on x. */
    <T extends LivingEntity> T put(T mob, double ahead, double side) {
        // Eye position plus ahead blocks along the look gives the centre; subtracting half the box
        // height centres the box on the line, e.g. 0.975 below it for a 1.95-tall zombie.
        Vec3 c = p.getEyePosition().add(p.getLookAngle().scale(ahead)).add(side, -mob.getBbHeight() / 2.0, 0);
        mob.setPos(c);
        m.server.level.entities.add(mob);
        return mob;
    }

    /**
     * With 100 health a zombie survives a hit, so the damage can be read from what is left.
     */
    LivingEntity zombie() { return new LivingEntity("zombie", 0.6f, 1.95f, 100f, m.server.level); }

    @Test
    void repulsorBlastHitsAndPushes() {
        powered();
        run("spawn zombie 5", "press R", "tick");
        assertEquals(990, energy());
        assertEquals(1, sound(SHOT));
        String out = run("show");
        // The zombie is pushed along the look, +z at the default facing, at 1.3, with 0.28 upward.
        assertTrue(out.contains("mob zombie: health 0.0, velocity (0.000, 0.280, 1.300)"), out);
        assertTrue(out.contains("minecraft:entity.generic.explode=1"), out);
        assertTrue(out.contains("particles: server {minecraft:electric_spark="), out);
        assertTrue(out.contains(", client {minecraft:electric_spark="), out);
    }

    @Test
    void cooldownOfTenTicks() {
        powered();
        EnderDragon d = put(new EnderDragon(m.server.level), 12, 0);
        run("press R", "tick");
        assertEquals(990, energy());
        // The dragon starts at 200, so 150 is one 50 hit.
        assertEquals(150f, d.getHealth());
        // The press nine ticks after the first shot is blocked and costs nothing; the press at ten
        // ticks fires.
        run("tick 8", "press R", "tick");
        assertEquals(150f, d.getHealth());
        assertEquals(990, energy());
        assertEquals(1, sound(SHOT));
        run("press R", "tick");
        assertEquals(100f, d.getHealth());
        assertEquals(2, sound(SHOT));
    }

    @Test
    void nearestTargetTakes24AndIsPushedAlongLook() {
        powered();
        run("look 90 0");
        // The zombies are added far, near, then middle, so the hit cannot follow insertion order;
        // only the 6-block one loses 24.
        LivingEntity far = put(zombie(), 12, 0), near = put(zombie(), 6, 0), far2 = put(zombie(), 9, 0);
        run("press R", "tick");
        assertEquals(100f, far.getHealth());
        assertEquals(100f, far2.getHealth());
        assertEquals(76f, near.getHealth());
        Vec3 v = near.getDeltaMovement();
        assertEquals(-1.3, v.x, 1e-6);
        assertEquals(0.28, v.y, 1e-6);
        assertEquals(0, v.z, 1e-6);
    }

    @Test
    void dragonHitWithin8BlocksFor50WithoutPush() {
        powered();
        LivingEntity z = put(zombie(), 5, 2.0);
        EnderDragon d = put(new EnderDragon(m.server.level), 20, 7.5);
        run("press R", "tick");
        // The zombie 2 blocks off the line is missed, while the dragon 7.5 blocks to the side
        // loses 50 and gets no push.
        assertEquals(100f, z.getHealth());
        assertEquals(150f, d.getHealth());
        assertEquals(Vec3.ZERO.toString(), d.getDeltaMovement().toString());
        // At 8.5 blocks to the side the shot still fires, as the second sound shows, but misses
        // the dragon.
        d.setPos(d.position().add(1, 0, 0));
        run("tick 10", "press R", "tick");
        assertEquals(2, sound(SHOT));
        assertEquals(150f, d.getHealth());
    }

    @Test
    void requirementMessages() {
        String suit = "Repulsors need the full Iron Man suit with an arc reactor.", empty = "Suit energy depleted.";
        run("press R", "tick");
        assertEquals(suit, msg());
        suit();
        // Clearing the overlay proves the same message is shown again, not left over.
        p.overlayMessage = null;
        run("press R", "tick");
        assertEquals(suit, msg());
        run("give arc_reactor", "press O", "tick", "click 160 120");
        setEnergy(chest(), 5);
        run("press R", "tick");
        assertEquals(empty, msg());
        // 5 is below the 10 cost, so nothing fires; the only change allowed is +1 on a game time
        // divisible by 5.
        assertEquals(m.server.level.getGameTime() % 5 == 0 ? 6 : 5, energy());
        setEnergy(chest(), 0);
        p.overlayMessage = null;
        run("press R", "tick");
        assertEquals(empty, msg());
        // No attempt in this test produced a shot.
        assertEquals(0, sound(SHOT));
    }
}
