// Stand-in for Minecraft (plain, not the game's code): an item type with the defaults its properties give its stacks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final ResourceKey<Item> id;
    private final String descriptionId;
    final Map<DataComponentType<?>, Object> components;
    final int maxStackSize;

    public Item(Properties properties) {
        this.id = Objects.requireNonNull(properties.id, "Item id not set");
        this.descriptionId = (properties.blockPrefix ? "block." : "item.") + id.location().namespace() + "." + id.location().path();
        this.components = properties.components;
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public boolean isBarVisible(ItemStack stack) {
        // Always false, and the width and color below are fixed; Minecraft shows the bar for
        // damaged stacks and derives width and color from the damage.
        return false;
    }

    public int getBarWidth(ItemStack stack) {
        return 13;
    }

    public int getBarColor(ItemStack stack) {
        return 0;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> textConsumer, TooltipFlag flag) {
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
    }

    @Override
    public String toString() {
        return id.toString();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockPrefix;
        private int maxStackSize = 64;
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            blockPrefix = true;
            return this;
        }

        public Properties stacksTo(int max) {
            maxStackSize = max;
            return this;
        }

        public Properties durability(int maxDamage) {
            // Minecraft also sets a damage component of zero.
            return stacksTo(1).component(DataComponents.MAX_DAMAGE, maxDamage);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /**
         * Worn in the slot the type names, with the material's defense, toughness and knockback
         * resistance for that type, and the type's share of the material's durability.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // The material's enchantment value and repair ingredient go unused; Minecraft also
            // sets them as components here.
            component(DataComponents.EQUIPPABLE, type.getSlot());
            component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(material.defense().get(type), material.toughness(), material.knockbackResistance()));
            return durability(type.getDurability(material.durability()));
        }
    }
}
