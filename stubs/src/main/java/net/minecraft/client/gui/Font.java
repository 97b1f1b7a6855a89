// Stand-in for Minecraft (plain, not the game's code): the font (nothing is drawn).
package net.minecraft.client.gui;

public class Font {
}
