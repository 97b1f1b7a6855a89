/*
 * Checks the mod's content as registered at boot: the order of startup log lines, that the
 * injected handlers reached the inventory menu and screen classes, the HUD layer order, the
 * creative tab contents, armor values, and that every message, screen, tooltip and key translation
 * key resolves to English text.
 */
package com.lorrovo.avengersmod;

import static com.lorrovo.avengersmod.component.ModComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorrovo.avengersmod.keybind.ModKeyBindings;
import java.util.*;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.junit.jupiter.api.Test;

class ContentTest extends GameTest {
    /**
     * True when any method declared directly on c has a name containing handler as a substring;
     * inherited methods are not searched.
     */
    static boolean mixed(Class<?> c, String handler) {
        return Arrays.stream(c.getDeclaredMethods()).anyMatch(x -> x.getName().contains(handler));
    }

    @Test
    void modStartsInOrder() {
        int at = -1;
        for (String s : List.of("mod components", "mod blocks", "mod items", "networking", "sounds",
                "Avengers Mod initialized.", "keybindings", "Avengers Mod client initialized.")) {
            // Each search starts just past the previous match, and i > at also rejects -1, so a
            // missing or out-of-order line fails and prints the whole log.
            int i = LOG.indexOf(s, at + 1);
            assertTrue(i > at, s + " in " + LOG);
            at = i;
        }
        assertTrue(mixed(InventoryMenu.class, "quickMoveArcReactor"));
        assertTrue(mixed(InventoryScreen.class, "handleArcSlotClick"));
        // The map keeps insertion order, so this pins the energy layer directly before chat and
        // after the vanilla hotbar and status effects layers.
        assertEquals("[minecraft:hotbar, minecraft:status_effects, avengersmod:iron_man_energy, minecraft:chat, minecraft:player_list]",
                HudElementRegistry.LAYERS.keySet().toString());
    }

    String tab(String tab) {
        // Strips every space-prefixed quoted string and the mod namespace, then trims, leaving
        // bare ids in order, e.g. "tab combat: iron_man_helmet, ...".
        return run("tab " + tab).replaceAll(" \"[^\"]*\"", "").replace("avengersmod:", "").trim();
    }

    @Test
    void blocksAndTheirItemsInBuildingTab() {
        String blocks = "titanium_ore, arc_reactor_core_ore, reactor_stone, reactor_stone_stairs, reactor_stone_slab, "
                + "reactor_stone_wall, reactor_pillar, reactor_bricks";
        assertEquals("tab building_blocks: " + blocks, tab("building_blocks"));
        // With the tab check, this ties the eight registered blocks to the building tab in the
        // same order.
        assertEquals("[" + blocks + "]", BuiltInRegistries.BLOCK.entries().keySet().toString().replace("avengersmod:", ""));
    }

    @Test
    void itemsInIngredientsAndCombatTabs() {
        assertEquals("tab ingredients: titanium_scrap, gold_titanium_alloy_ingot, arc_reactor_core, arc_reactor, "
                + "iron_man_upgrade_template", tab("ingredients"));
        assertEquals("tab combat: iron_man_helmet, iron_man_chestplate, iron_man_leggings, iron_man_boots", tab("combat"));
    }

    @Test
    void armorPiecesOfTheMaterial() {
        String[] names = {"helmet", "chestplate", "leggings", "boots"};
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        // Armor points and max damage per piece, e.g. the chestplate has 10 and 640; the other two
        // constructor values, 4f and 0.2f, are the same for every piece.
        int[][] v = {{4, 440}, {10, 640}, {8, 600}, {4, 520}};
        for (int i = 0; i < 4; i++) {
            run("wear iron_man_" + names[i]);
            var s = p.getItemBySlot(slots[i]);
            assertEquals(new ItemAttributeModifiers(v[i][0], 4f, 0.2f), s.get(DataComponents.ATTRIBUTE_MODIFIERS), names[i]);
            assertEquals(v[i][1], s.get(DataComponents.MAX_DAMAGE), names[i]);
        }
        // A freshly worn chestplate has no reactor: the flag is false, the slot is empty and
        // energy is 0, not the -1 that energy() returns when the component is absent.
        assertFalse(chest().get(REACTOR_INSTALLED));
        assertTrue(chest().get(ARC_REACTOR_SLOT).isEmpty());
        assertEquals(0, energy());
    }

    @Test
    void everyTranslationKeyHasEnglishText() {
        List<String> keys = new ArrayList<>(List.of("tooltip.avengersmod.arc_reactor.energy",
                "screen.avengersmod.reactor_chestplate"));
        for (String s : List.of("no_iron_man_chestplate", "no_arc_reactor", "reactor_installed", "reactor_removed",
                "repulsor_requirements", "energy_depleted", "flight_requirements")) keys.add("message.avengersmod." + s);
        Identifier c = ModKeyBindings.AVENGERS_CATEGORY.id();
        // The category key is built as key.category.<namespace>.<path> from the binding category's
        // id.
        keys.add("key.category." + c.namespace() + "." + c.path());
        // Each mapping's translation key is taken as the first space-separated token of its
        // toString.
        KeyMappingHelper.MAPPINGS.forEach(k -> keys.add(k.toString().split(" ")[0]));
        // A key with no translation renders as the key itself, so inequality proves English text
        // exists; 1 and 2 fill any placeholders.
        for (String k : keys) assertNotEquals(k, Component.translatable(k, 1, 2).getString());
        // 17 items are registered, and no display name may contain the namespace, which would show
        // a raw key.
        assertEquals(17, BuiltInRegistries.ITEM.entries().size());
        BuiltInRegistries.ITEM.entries().values().forEach(i ->
                assertFalse(i.getName().getString().contains("avengersmod"), i.toString()));
    }
}
