// Stand-in for Minecraft (plain, not the game's code): the recipe book.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent<T> {
}
