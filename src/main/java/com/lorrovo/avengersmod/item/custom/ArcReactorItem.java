/*
 * Shows an arc reactor's stored energy as a durability-style bar and a tooltip line. Each reads
 * the REACTOR_ENERGY component against a fixed 1000-point scale. A stack without the component
 * counts as full in the bar width, the bar color and the tooltip.
 */
package com.lorrovo.avengersmod.item.custom;

import com.lorrovo.avengersmod.component.ModComponents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class ArcReactorItem extends Item {

    /**
     * The scale used by the bar and the tooltip; energy above it still draws a full bar because of
     * clamping.
     */
    private static final int MAX_REACTOR_ENERGY = 1000;

    public ArcReactorItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The bar is always shown, even at full charge.
        return true;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int energy = stack.getOrDefault(ModComponents.REACTOR_ENERGY, MAX_REACTOR_ENERGY);
        float ratio = (float) energy / MAX_REACTOR_ENERGY;
        // The full bar is 13 pixels wide. For example, energy 250 gives a ratio of 0.25, and 0.25
        // × 13 = 3.25, which rounds to 3. Clamping keeps negative or excess energy within 0..13.
        return Math.max(0, Math.min(13, Math.round(ratio * 13f)));
    }

    @Override
    public int getBarColor(ItemStack stack) {
        int energy = stack.getOrDefault(ModComponents.REACTOR_ENERGY, MAX_REACTOR_ENERGY);
        float ratio = Math.max(0f, Math.min(1f, (float) energy / MAX_REACTOR_ENERGY));

        int red;
        int green;
        int blue = 0;

        // Fades from green through yellow to red. Energy 750 gives t 0.5, so red is 127 and green
        // 255 (0x7FFF00). Exactly half charge falls to the else branch and gives yellow, 0xFFFF00.
        if (ratio > 0.5f) {
            float t = (1f - ratio) / 0.5f;
            red = (int) (255f * t);
            green = 255;
        } else {
            float t = ratio / 0.5f;
            red = 255;
            green = (int) (255f * t);
        }

        // Packed as 0xRRGGBB; blue stays 0.
        return (red << 16) | (green << 8) | blue;
    }

    @Override
    @SuppressWarnings("null")
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay displayComponent,
                                Consumer<Component> textConsumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, displayComponent, textConsumer, tooltipFlag);

        int energy = stack.getOrDefault(ModComponents.REACTOR_ENERGY, MAX_REACTOR_ENERGY);
        // The translation receives the current energy and the maximum energy as its two arguments.
        textConsumer.accept(Component.translatable(
                "tooltip.avengersmod.arc_reactor.energy",
                energy,
                MAX_REACTOR_ENERGY
        ).withStyle(ChatFormatting.AQUA));
    }
}
