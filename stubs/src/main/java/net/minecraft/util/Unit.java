// Stand-in for Minecraft (plain, not the game's code): the unit value.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
