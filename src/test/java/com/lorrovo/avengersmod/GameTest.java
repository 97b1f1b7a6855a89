/*
 * Base for the game tests: boots the game once per JVM while capturing standard error into LOG,
 * then gives each test a fresh Main and its server player, plus helpers to run text commands and
 * read suit state.
 */
package com.lorrovo.avengersmod;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrovo.avengersmod.component.ModComponents;
import java.io.*;
import net.fabricmc.loader.launch.Launch;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;

abstract class GameTest {
    static final String LOG;
    static {
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // stderr is redirected only during boot, so initialization log lines land in LOG; finally
        // restores it even when boot throws.
        System.setErr(new PrintStream(buf, true));
        try {
            Launch.boot();
        } catch (ReflectiveOperationException e) {
            // A failed boot then fails class initialization for every subclass.
            throw new ExceptionInInitializerError(e);
        } finally {
            System.setErr(err);
        }
        LOG = buf.toString();
    }

    Main m;
    ServerPlayer p;

    @BeforeEach
    void start() {
        m = new Main();
        p = m.server.player;
    }

    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String l : lines) out.append(m.run(l));
        return out.toString();
    }

    ItemStack chest() { return p.getItemBySlot(EquipmentSlot.CHEST); }
    ItemStack inv(int i) { return p.getInventory().getItem(i); }
    /**
     * -1 marks a stack with no energy component, distinct from a drained reactor's 0.
     */
    int energy(ItemStack s) { return s.getOrDefault(ModComponents.REACTOR_ENERGY, -1); }
    int energy() { return energy(chest()); }
    void setEnergy(ItemStack s, int e) { s.set(ModComponents.REACTOR_ENERGY, e); }
    String msg() { return p.overlayMessage == null ? null : p.overlayMessage.getString(); }
    LivingEntity mob(int i) { return (LivingEntity) m.server.level.entities.get(i); }
    int sound(String id) { return m.server.level.sounds.getOrDefault(id, 0); }

    void suit() {
        run("wear iron_man_helmet", "wear iron_man_chestplate", "wear iron_man_leggings", "wear iron_man_boots");
    }

    /** Full suit with a reactor installed through the O screen. */
    void powered() {
        suit();
        // O opens the reactor screen after a tick, and clicking 160,120 installs; a new reactor
        // brings 1000 energy.
        run("give arc_reactor", "press O", "tick", "click 160 120", "tick");
        assertEquals(1000, energy());
    }
}
