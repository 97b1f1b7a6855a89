/*
 * Exercises the arc reactor and how it moves into and out of the chestplate: its energy bar and
 * tooltip, the O screen, the extra inventory slot and shift-click. Energy travels with the
 * reactor: installing copies the reactor's energy into the chestplate, and removing writes the
 * chestplate's energy back onto the returned reactor and leaves the chestplate at 0.
 */
package com.lorrovo.avengersmod;

import static com.lorrovo.avengersmod.component.ModComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.screen.ReactorChestplateScreen;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ReactorTest extends GameTest {
    /**
     * The reactor stack held in the chestplate's slot component.
     */
    ItemStack stored() { return chest().get(ARC_REACTOR_SLOT); }
    ItemStack cursor() { return p.containerMenu.getCarried(); }

    @Test
    void arcReactorBarAndTooltip() {
        assertTrue(run("give arc_reactor", "show").contains("36: 1 avengersmod:arc_reactor {avengersmod:reactor_energy=1000}; "
                + "bar width 13 colour 00FF00; tooltip: Arc Reactor | Energy: 1000 / 1000 (aqua)"));
    }

    @Test
    void itemBarFollowsEnergy() {
        ItemStack r = new ItemStack(ModItems.ARC_REACTOR);
        var item = r.getItem();
        // Rows are energy, bar width, colour. Width is 13 times energy/1000, rounded: 500 gives
        // 6.5, so 7; 250 gives 3.25, so 3. 1200 clamps to 13. Colour moves from red at 0 through
        // orange and yellow to green at full.
        for (int[] c : new int[][] {{500, 7, 0xFFFF00}, {250, 3, 0xFF7F00}, {750, 10, 0x7FFF00}, {0, 0, 0xFF0000}, {1200, 13, 0x00FF00}}) {
            setEnergy(r, c[0]);
            assertEquals(c[1], item.getBarWidth(r), "width at " + c[0]);
            assertEquals(c[2], item.getBarColor(r), "colour at " + c[0]);
        }
        // With no energy component the item reads as full: width 13, green, and a 1000 / 1000
        // tooltip.
        r.remove(REACTOR_ENERGY);
        assertEquals(13, item.getBarWidth(r));
        assertEquals(0x00FF00, item.getBarColor(r));
        assertEquals("Energy: 1000 / 1000 (aqua)", r.getTooltipLines().get(1).toString());
    }

    @Test
    void chestplateScreenInstallsAndRemoves() {
        // Without the chestplate, O opens nothing and only shows an overlay message.
        run("give arc_reactor", "press O", "tick");
        assertNull(m.client.gui.screen);
        assertEquals("You need to wear the Iron Man chestplate.", msg());
        run("wear iron_man_chestplate", "press O", "tick");
        assertInstanceOf(ReactorChestplateScreen.class, m.client.gui.screen);
        run("click 160 120");
        assertNull(m.client.gui.screen);
        assertEquals("Arc reactor installed.", msg());
        assertTrue(inv(0).isEmpty());
        assertTrue(stored().is(ModItems.ARC_REACTOR));
        assertEquals(1000, energy());
        // Removal returns the chestplate's current 640 on the reactor, not the 1000 it was
        // installed with.
        setEnergy(chest(), 640);
        run("press O", "tick", "click 160 120");
        assertEquals("Arc reactor removed.", msg());
        assertEquals(640, energy(inv(0)));
        assertEquals(0, energy());
        assertTrue(stored().isEmpty());
        assertFalse(chest().get(REACTOR_INSTALLED));
    }

    @Test
    void installTakesReactorEnergyOrFull() {
        run("wear iron_man_chestplate", "give arc_reactor");
        setEnergy(inv(0), 250);
        run("press O", "tick", "click 160 120");
        assertEquals(250, energy());
        run("press O", "tick", "click 160 120");
        // A reactor with no energy component installs at the full 1000.
        inv(0).remove(REACTOR_ENERGY);
        run("press O", "tick", "click 160 120");
        assertEquals(1000, energy());
    }

    @Test
    void removeWithFullInventoryDrops() {
        // After install, 2304 scrap, 36 stacks of 64, fills every inventory slot, so the removed
        // reactor cannot fit and drops into the world with its 77 energy.
        run("wear iron_man_chestplate", "give arc_reactor", "press O", "tick", "click 160 120", "give titanium_scrap 2304");
        setEnergy(chest(), 77);
        run("press O", "tick", "click 160 120");
        assertEquals(1, m.server.level.dropped.size());
        assertTrue(m.server.level.dropped.get(0).startsWith("1 avengersmod:arc_reactor {avengersmod:reactor_energy=77}"));
    }

    @Test
    void screenWithoutReactorStaysAndCloses() {
        run("wear iron_man_chestplate", "press O", "tick", "click 160 120");
        // Install with no reactor only warns and keeps the screen open; a click at 209,199 or esc
        // closes it.
        assertEquals("You have no arc reactor.", msg());
        assertInstanceOf(ReactorChestplateScreen.class, m.client.gui.screen);
        run("click 209 199");
        assertNull(m.client.gui.screen);
        run("press O", "tick", "esc");
        assertNull(m.client.gui.screen);
    }

    @Test
    void inventorySlotTakesCursorReactorAndGivesItBack() {
        run("wear iron_man_chestplate", "inventory", "carry arc_reactor");
        setEnergy(cursor(), 300);
        // Clicking the chestplate slot with a reactor on the cursor installs it with its 300
        // energy and draws it there.
        run("click 149 81");
        assertTrue(cursor().isEmpty());
        assertEquals(300, energy());
        assertTrue(run("show").contains("item 1 avengersmod:arc_reactor {avengersmod:reactor_energy=300} at 149,81"));
        setEnergy(chest(), 120);
        // 164,96 is another point of the same slot; with an empty cursor it picks the reactor up,
        // carrying the chestplate's current 120.
        run("click 164 96");
        assertEquals(120, energy(cursor()));
        assertEquals(0, energy());
        assertTrue(stored().isEmpty());
    }

    @Test
    void inventorySlotRightClickInstallsFromInventory() {
        // The left click at 150,85 installs nothing, and the right clicks at 165,85 and 150,97
        // fall just past the slot's right and bottom edges.
        run("wear iron_man_chestplate", "give arc_reactor", "inventory", "click 150 85", "click 165 85 right", "click 150 97 right");
        assertTrue(stored().isEmpty());
        // A right click inside the slot installs the reactor from inventory slot 0.
        run("click 150 85 right");
        assertTrue(inv(0).isEmpty());
        assertEquals(1000, energy());
    }

    @Test
    void shiftClickInstallsReactorElseMenuMoves() {
        // With no chestplate worn, shift-clicking menu slot 37 makes the normal move, landing in
        // slot 9, the first main inventory slot.
        run("give arc_reactor", "give arc_reactor", "shiftclick 37");
        assertTrue(p.inventoryMenu.slots.get(9).getItem().is(ModItems.ARC_REACTOR));
        run("wear iron_man_chestplate");
        setEnergy(inv(0), 420);
        // Once the chestplate is worn, shift-clicking slot 36, inventory 0, installs that reactor
        // with its 420 energy.
        run("shiftclick 36");
        assertTrue(inv(0).isEmpty());
        assertEquals(420, energy());
        assertEquals(420, energy(stored()));
        assertTrue(chest().get(REACTOR_INSTALLED));
        // A reactor is already installed, so the one in slot 9 makes the ordinary move to hotbar
        // slot 36.
        run("shiftclick 9");
        assertTrue(p.inventoryMenu.slots.get(36).getItem().is(ModItems.ARC_REACTOR));
    }
}
