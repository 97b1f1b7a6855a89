/*
 * Draws an extra arc reactor slot on the player inventory screen and turns left and right clicks
 * on it into requests to the server. It is not a real menu slot: a fixed 16 by 16 area is tested
 * against the mouse, its contents are read from the worn chestplate's ARC_REACTOR_SLOT component,
 * and it is drawn after the screen background. A left or right release inside that area is always
 * consumed, and at most one ReactorInventorySlotPayload is sent, true to place and false to take,
 * with the inventory change itself left to the server.
 */
package com.lorrovo.avengersmod.mixin.client;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.networking.ReactorInventorySlotPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractRecipeBookScreen<InventoryMenu> {
    // Arc Reactor slot position relative to the inventory screen
    @Unique private static final int ARC_SLOT_X = 77;
    @Unique private static final int ARC_SLOT_Y = 44;
    @Unique private static final int ARC_SLOT_SIZE = 16;

    public InventoryScreenMixin(InventoryMenu menu, RecipeBookComponent<?> recipeBook, Inventory inventory, Component title) {
        super(menu, recipeBook, inventory, title);
    }

    @Unique
    private Player avengersmod$getPlayer() {
        // Can be null, so every caller checks before using it.
        return Minecraft.getInstance().player;
    }

    @Unique
    private boolean avengersmod$isMouseOverArcSlot(double mouseX, double mouseY) {
        int slotScreenX = this.leftPos + ARC_SLOT_X;
        int slotScreenY = this.topPos + ARC_SLOT_Y;
        // Right and bottom edges are exclusive: with leftPos 100 the slot covers x 177 through
        // 192, and x 193 is outside.
        return mouseX >= slotScreenX && mouseX < slotScreenX + ARC_SLOT_SIZE &&
               mouseY >= slotScreenY && mouseY < slotScreenY + ARC_SLOT_SIZE;
    }

    /**
     * Injected at TAIL so the slot is drawn over the finished background.
     */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void avengersmod$renderArcReactorSlot(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        Player player = this.avengersmod$getPlayer();
        if (player == null) return;

        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
        boolean hasChestplate = chestplate.is(ModItems.IRON_MAN_CHESTPLATE);

        int slotScreenX = this.leftPos + ARC_SLOT_X;
        int slotScreenY = this.topPos + ARC_SLOT_Y;

        // Background
        graphics.fill(slotScreenX - 1, slotScreenY - 1, slotScreenX + ARC_SLOT_SIZE + 1, slotScreenY + ARC_SLOT_SIZE + 1, 0xFF8B8B8B);
        // The first fill leaves a one-pixel border around this one; the inside is darker when no
        // Iron Man chestplate is worn.
        graphics.fill(slotScreenX, slotScreenY, slotScreenX + ARC_SLOT_SIZE, slotScreenY + ARC_SLOT_SIZE, hasChestplate ? 0xFF373737 : 0xFF202020);
        // Hover highlight
        if (avengersmod$isMouseOverArcSlot(mouseX, mouseY)) {
            // Translucent white; the 0x44 alpha keeps the slot color visible underneath.
            graphics.fill(slotScreenX, slotScreenY, slotScreenX + ARC_SLOT_SIZE, slotScreenY + ARC_SLOT_SIZE, 0x44FFFFFF);
        }

        // Without the chestplate only the empty frame is drawn.
        if (!hasChestplate) {
            return;
        }

        ItemStack arcReactor = chestplate.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
        if (!arcReactor.isEmpty()) {
            graphics.item(arcReactor, slotScreenX, slotScreenY);
            // Draws the stack's count and bar overlays on top of the item.
            graphics.itemDecorations(this.font, arcReactor, slotScreenX, slotScreenY);
        }
    }

    /**
     * Runs before vanilla release handling; setting a return value cancels it, so vanilla never
     * handles releases inside the slot area.
     */
    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    private void avengersmod$handleArcSlotClick(MouseButtonEvent click, CallbackInfoReturnable<Boolean> cir) {
        int button = click.button();
        // Other buttons, such as the middle button, pass through to vanilla.
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT && button != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return;

        double mouseX = click.x();
        double mouseY = click.y();

        if (!avengersmod$isMouseOverArcSlot(mouseX, mouseY)) return;

        Player player = this.avengersmod$getPlayer();
        if (player == null) {
            // The release is consumed even though nothing can be done, so vanilla does not act on
            // that spot.
            cir.setReturnValue(true);
            return;
        }

        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
        if (!chestplate.is(ModItems.IRON_MAN_CHESTPLATE)) {
            cir.setReturnValue(true);
            return;
        }

        ItemStack arcReactor = chestplate.getOrDefault(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY);
        // The client's copy of the cursor stack, used only to pick which request to send; the
        // server performs the move.
        ItemStack cursorStack = this.menu.getCarried();

        if (arcReactor.isEmpty()) {
            // Empty slot: Left click - place the reactor held on the cursor
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                // Left click sends a request only when an arc reactor is carried; otherwise the
                // click is swallowed with no request.
                if (!cursorStack.isEmpty() && cursorStack.is(ModItems.ARC_REACTOR)) {
                    ClientPlayNetworking.send(new ReactorInventorySlotPayload(true));
                }
                cir.setReturnValue(true);
                return;
            }
            // Right click: request place
            if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                // Unlike left click, this sends the place request without checking the cursor.
                ClientPlayNetworking.send(new ReactorInventorySlotPayload(true));
                cir.setReturnValue(true);
                return;
            } 
        } else {
            // Occupied slot: take when the cursor is empty
            if (cursorStack.isEmpty()) {
                // Taking needs an empty cursor; over an occupied slot with a full cursor no
                // payload is sent and the click is just consumed below.
                ClientPlayNetworking.send(new ReactorInventorySlotPayload(false));
                cir.setReturnValue(true);
                return;
            }
        }
        // Otherwise, consume the click
        cir.setReturnValue(true);
    }
}
