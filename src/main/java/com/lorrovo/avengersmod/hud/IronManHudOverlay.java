/*
 * Draws a client-side energy bar for the Iron Man chestplate as a HUD element placed before the
 * vanilla chat layer. Each frame it reads the local player's chest slot and draws only when that
 * slot holds the chestplate with a reactor stored. It draws a bar near the top center and an
 * "energy/max" label, and the fill color shifts from red through yellow to green as the ratio
 * rises. Whether the HUD is hidden is read by reflection, and a reflective failure counts as not
 * hidden, so the bar still draws.
 */
package com.lorrovo.avengersmod.hud;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.item.ModItems;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class IronManHudOverlay {

    public static void initialize() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("avengersmod", "iron_man_energy"),
                IronManHudOverlay::render
        );
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;
        if (isHudHidden(client)) return;

        ItemStack chestStack = client.player.getItemBySlot(EquipmentSlot.CHEST);
        if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) {
            return;
        }

        ItemStack storedReactor = chestStack.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
        if (storedReactor.isEmpty()) {
            return;
        }

        // This reads the raw component without the clamp that getEnergy applies, so the label
        // shows the stored number as is. Only the bar width is clamped below.
        int energy = chestStack.getOrDefault(ModComponents.REACTOR_ENERGY, 0);
        int maxEnergy = IronManEnergyManager.MAX_ENERGY;

        int barWidth = 81;
        int barHeight = 6;
        // With a scaled width of 480 this gives 240 - 40 = 200, since 81 / 2 is 40 in integer
        // math, and the bar spans 200 to 281.
        int x = client.getWindow().getGuiScaledWidth() / 2 - barWidth / 2;
        int y = 8;

        // A semi-transparent black border one pixel wider on every side is drawn first, then the
        // dark background, then the colored fill over it.
        graphics.fill(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xC0000000);
        graphics.fill(x, y, x + barWidth, y + barHeight, 0xFF202020);

        float ratio = maxEnergy <= 0 ? 0.0f : (float) energy / maxEnergy;
        // For energy 500, the ratio is 0.5 and 81 * 0.5 = 40.5, which truncates to 40 pixels. The
        // clamp keeps raw values above MAX_ENERGY or below 0 inside the bar.
        int fillWidth = Mth.clamp((int) (barWidth * ratio), 0, barWidth);
        if (fillWidth > 0) {
            graphics.fill(x, y, x + fillWidth, y + barHeight, getEnergyColor(ratio));
        }

        // The label is placed at y + 9, three pixels below the bar's bottom edge at y + 6.
        graphics.centeredText(
                client.font,
                energy + "/" + maxEnergy,
                client.getWindow().getGuiScaledWidth() / 2,
                y + 9,
                0xFFFFFFFF
        );
    }

    private static boolean isHudHidden(Minecraft client) {
        if (client.gui == null) {
            return false;
        }

        try {
            // The gui object is asked for its "hud" by field or by getHud, and that result is then
            // asked for isHidden the same way. A value that is not a Boolean is treated as not
            // hidden.
            Object hud = readFieldOrGetter(client.gui, "hud", "getHud");
            Object hidden = readFieldOrGetter(hud, "isHidden", "isHidden");
            if (!(hidden instanceof Boolean)) {
                return false;
            }

            return (Boolean) hidden;
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    /**
     * getDeclaredField sees only fields declared on the exact runtime class, not inherited ones,
     * and a private field is opened with setAccessible. Otherwise getMethod looks for a public
     * no-argument method, inherited ones included, and a NoSuchMethodException from it reaches the
     * caller, which then reports not hidden.
     */
    private static Object readFieldOrGetter(Object target, String fieldName, String getterName) throws ReflectiveOperationException {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (NoSuchFieldException ignored) {
            Method method = target.getClass().getMethod(getterName);
            return method.invoke(target);
        }
    }

    /**
     * Green stays 255 above half and red stays 255 at or below it. For example, 1.0 gives pure
     * green, 0.75 gives red 127 with green 255, 0.5 gives yellow, 0.25 gives green 127 with red
     * 255, and 0 gives pure red. Blue is always 0 and alpha is opaque.
     */
    private static int getEnergyColor(float ratio) {
        ratio = Mth.clamp(ratio, 0.0f, 1.0f);
        int red;
        int green;

        if (ratio > 0.5f) {
            float t = (1.0f - ratio) / 0.5f;
            red = (int) (255.0f * t);
            green = 255;
        } else {
            float t = ratio / 0.5f;
            red = 255;
            green = (int) (255.0f * t);
        }

        return 0xFF000000 | (red << 16) | (green << 8);
    }
}
