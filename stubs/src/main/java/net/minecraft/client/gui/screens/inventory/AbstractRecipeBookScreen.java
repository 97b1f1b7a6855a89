// Stand-in for Minecraft (plain, not the game's code): a menu screen with a recipe book.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractRecipeBookScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected AbstractRecipeBookScreen(T menu, RecipeBookComponent<?> recipeBook, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
