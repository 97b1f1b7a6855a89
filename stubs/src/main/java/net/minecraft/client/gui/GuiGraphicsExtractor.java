// Stand-in for Minecraft (plain, not the game's code): records draw calls instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        calls.add(String.format("text \"%s\" centred at %d,%d colour %08X", text, x, y, color));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    public void item(ItemStack stack, int x, int y) {
        calls.add("item " + stack + " at " + x + "," + y);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("decorations count " + stack.getCount() + bar(stack, " ") + " at " + x + "," + y);
    }

    /**
     * The item bar's width and colour after the prefix, or nothing when the item shows no bar.
     */
    public static String bar(ItemStack stack, String prefix) {
        return stack.getItem().isBarVisible(stack)
                ? String.format("%sbar width %d colour %06X", prefix, stack.getItem().getBarWidth(stack), stack.getItem().getBarColor(stack)) : "";
    }
}
