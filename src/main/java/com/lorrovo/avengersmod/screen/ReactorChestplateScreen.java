/*
 * Client screen that lets the player install or remove an arc reactor in the chestplate they are
 * wearing, through one 18-pixel slot drawn at the centre of the screen. A left click on the slot
 * checks the chest item and its stored reactor component, then sends a ReactorChestplatePayload
 * whose flag picks install (true) or removal (false), and closes. Drawing repeats the same checks
 * each frame to show the status text and the stored item. The slot position is recomputed from the
 * current width and height every time, so hit-testing and drawing always agree.
 */
package com.lorrovo.avengersmod.screen;

import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.item.ModItems;
import com.lorrovo.avengersmod.networking.ReactorChestplatePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class ReactorChestplateScreen extends Screen {
    /**
     * Screen restored by onClose, so closing returns here instead of leaving no screen.
     */
    private final Screen parent;

    /**
     * Side length in pixels, shared by the hit test and the drawing code so the clickable area
     * matches the drawn box.
     */
    private static final int SLOT_SIZE = 18;

    public ReactorChestplateScreen(Screen parent) {
        super(Component.translatable("screen.avengersmod.reactor_chestplate"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // The Close button is 100 wide and starts at centerX - 50, so it sits centred
        // horizontally, 60 pixels below the screen centre.
        this.addRenderableWidget(
                Button.builder(Component.literal("Close"), button -> this.onClose())
                        .bounds(centerX - 50, centerY + 60, 100, 20)
                        .build()
        );
    }

    /**
     * Centres the slot: with width 320 this gives 160 - 9 = 151, so the slot spans x 151 to 168.
     */
    private int getSlotX() {
        return this.width / 2 - SLOT_SIZE / 2;
    }

    private int getSlotY() {
        return this.height / 2 - SLOT_SIZE / 2;
    }

    /**
     * The upper bound is exclusive: with slotX 151, mouseX 168.9 is inside and 169 is outside,
     * matching the 18-pixel fill.
     */
    private boolean isMouseOverSlot(double mouseX, double mouseY) {
        int slotX = getSlotX();
        int slotY = getSlotY();

        return mouseX >= slotX
                && mouseX < slotX + SLOT_SIZE
                && mouseY >= slotY
                && mouseY < slotY + SLOT_SIZE;
    }

    /**
     * Walks every index the player inventory reports and returns true on the first arc reactor
     * found. It returns false when there is no client or player.
     */
    private boolean playerHasArcReactor() {
        if (this.minecraft == null || this.minecraft.player == null) {
            return false;
        }

        for (int i = 0; i < this.minecraft.player.getInventory().getContainerSize(); i++) {
            ItemStack stack = this.minecraft.player.getInventory().getItem(i);

            if (stack.getItem() == ModItems.ARC_REACTOR) {
                return true;
            }
        }

        return false;
    }

    /**
     * The chestplate check comes first because the stored reactor is read from that stack. The
     * inventory scan only matters when installing, since removal needs no reactor in the
     * inventory.
     */
    private void handleSlotClick() {
        if (this.minecraft == null || this.minecraft.player == null) {
            return;
        }

        ItemStack chestStack = this.minecraft.player.getItemBySlot(EquipmentSlot.CHEST);

        if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) {
            this.minecraft.player.sendOverlayMessage(
                    Component.translatable("message.avengersmod.no_iron_man_chestplate")
            );
            return;
        }

        // A chestplate with no component is treated the same as one with an empty slot.
        ItemStack storedReactor = chestStack.getOrDefault(
                ModComponents.ARC_REACTOR_SLOT,
                ItemStack.EMPTY
        );

        if (storedReactor.isEmpty()) {
            if (!playerHasArcReactor()) {
                this.minecraft.player.sendOverlayMessage(
                        Component.translatable("message.avengersmod.no_arc_reactor")
                );
                return;
            }

            // Only a flag is sent. Moving the item is not done on this side, so the screen closes
            // right away instead of showing a slot that is not yet updated.
            ClientPlayNetworking.send(new ReactorChestplatePayload(true));

            this.onClose();
        } else {
            ClientPlayNetworking.send(new ReactorChestplatePayload(false));

            this.onClose();
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only a left click inside the slot is consumed. Other clicks go to super, which is how
        // the Close button receives its presses.
        if (event.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT && isMouseOverSlot(event.x(), event.y())) {
            handleSlotClick();
            return true;
        }

        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public void onClose() {
        // Switches back to the parent rather than running the default close behaviour.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Intentionally empty: no background is drawn.
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Super draws the widgets first, so the slot and text below are drawn over them.
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        int slotX = getSlotX();
        int slotY = getSlotY();

        graphics.centeredText(this.font, this.title, centerX, centerY - 50, 0xFFFFFFFF);
        graphics.centeredText(this.font, "Arc Reactor Slot", centerX, centerY - 28, 0xFFFFFFFF);

        // A grey rectangle one pixel larger on each side acts as the border. The dark fill drawn
        // next covers all of it except that one-pixel edge.
        graphics.fill(
                slotX - 1,
                slotY - 1,
                slotX + SLOT_SIZE + 1,
                slotY + SLOT_SIZE + 1,
                0xFF8B8B8B
        );

        graphics.fill(
                slotX,
                slotY,
                slotX + SLOT_SIZE,
                slotY + SLOT_SIZE,
                0xFF373737
        );

        // The hover overlay has alpha 0x44, so the dark fill still shows through it.
        if (isMouseOverSlot(mouseX, mouseY)) {
            graphics.fill(
                    slotX,
                    slotY,
                    slotX + SLOT_SIZE,
                    slotY + SLOT_SIZE,
                    0x44FFFFFF
            );
        }

        // The title and the empty slot are drawn even without a player. Status lines need one.
        if (this.minecraft == null || this.minecraft.player == null) {
            return;
        }

        ItemStack chestStack = this.minecraft.player.getItemBySlot(EquipmentSlot.CHEST);

        if (chestStack.getItem() != ModItems.IRON_MAN_CHESTPLATE) {
            graphics.centeredText(
                    this.font,
                    "No Iron Man Chestplate equipped",
                    centerX,
                    centerY - 10,
                    0xFFFF5555
            );
            return;
        }

        ItemStack storedReactor = chestStack.getOrDefault(
                ModComponents.ARC_REACTOR_SLOT,
                ItemStack.EMPTY
        );

        boolean hasReactor = !storedReactor.isEmpty();

        if (hasReactor) {
            // The one-pixel offset places the 16-pixel item icon inside the 18-pixel slot.
            graphics.item(
                    storedReactor,
                    slotX + 1,
                    slotY + 1
            );
        }

        // Green when a reactor is stored, orange when the slot is empty.
        graphics.centeredText(
                this.font,
                "Arc Reactor Installed: " + (hasReactor ? "YES" : "NO"),
                centerX,
                centerY + 20,
                hasReactor ? 0xFF55FF55 : 0xFFFFAA00
        );

        graphics.centeredText(
                this.font,
                hasReactor
                        ? "Left click slot to remove reactor"
                        : "Left click slot to install reactor",
                centerX,
                centerY + 35,
                0xFFFFFFFF
        );
    }
}
