// Stand-in for Minecraft (plain, not the game's code): an equipment asset.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
