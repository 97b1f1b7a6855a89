// Stand-in for Minecraft (plain, not the game's code): which tooltip parts show.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
