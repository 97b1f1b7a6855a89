// Stand-in for Minecraft (plain, not the game's code): a player with inventory, menus, game mode and overlay message.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory, this);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public String gameMode = "survival";
    public Component overlayMessage;

    public Player(ServerLevel level) {
        super("player", 0.6f, 1.8f, 20.0f, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public float getEyeHeight() {
        return 1.62f;
    }

    public boolean isCreative() {
        return gameMode.equals("creative");
    }

    public boolean isSpectator() {
        return gameMode.equals("spectator");
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        // Only records text in the level's dropped list; Minecraft spawns an item entity.
        level.dropped.add(stack + " at " + position());
    }

    /**
     * Gliding starts only in the air and with a worn item that has the glider component.
     */
    public boolean tryToStartFallFlying() {
        // Any slot counts, hands included, unlike Minecraft, which needs the glider worn and not
        // nearly broken.
        if (!onGround() && Arrays.stream(EquipmentSlot.values()).anyMatch(slot -> getItemBySlot(slot).has(DataComponents.GLIDER))) {
            fallFlying = true;
        }
        return fallFlying;
    }

    public void stopFallFlying() {
        fallFlying = false;
    }
}
