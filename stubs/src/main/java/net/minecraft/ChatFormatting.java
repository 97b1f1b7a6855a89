// Stand-in for Minecraft (plain, not the game's code): text colours.
package net.minecraft;

public enum ChatFormatting {
    AQUA
}
