// Stand-in for Minecraft (plain, not the game's code): the armor attributes a piece gives.
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(int armor, float armorToughness, float knockbackResistance) {
}
