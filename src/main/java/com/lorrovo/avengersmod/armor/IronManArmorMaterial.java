/*
 * Defines the Iron Man armor material: base durability, defense per armor piece, enchantability,
 * equip sound, toughness, knockback resistance, a repair item tag and the equipment asset key for
 * the armor's worn appearance.
 */
package com.lorrovo.avengersmod.armor;

import java.util.Map;

import com.lorrovo.avengersmod.AvengersMod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class IronManArmorMaterial {

    /**
     * Minecraft multiplies this base by a per-piece factor, so for example the chestplate gets 40
     * times 16, or 640 durability.
     */
    public static final int BASE_DURABILITY = 40;

    public static final ResourceKey<EquipmentAsset> IRON_MAN_ARMOR_MATERIAL_KEY = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath(AvengersMod.MOD_ID, "iron_man")
    );

    /**
     * Items listed in this item tag are accepted as repair material for the armor in an anvil.
     */
    public static final TagKey<Item> REPAIRS_IRON_MAN_ARMOR = TagKey.create(
            BuiltInRegistries.ITEM.key(),
            Identifier.fromNamespaceAndPath(AvengersMod.MOD_ID, "repairs_iron_man_armor")
    );

    /**
     * Defense totals 26 across the four pieces; then come enchantability 20, the equip sound,
     * toughness 4.0 and knockback resistance 0.2.
     */
    public static final ArmorMaterial INSTANCE = new ArmorMaterial(
            BASE_DURABILITY,

            Map.of(
                    ArmorType.HELMET, 4,
                    ArmorType.CHESTPLATE, 10,
                    ArmorType.LEGGINGS, 8,
                    ArmorType.BOOTS, 4
            ),

            20,

            SoundEvents.ARMOR_EQUIP_IRON,

            4.0F,
            0.2F,

            REPAIRS_IRON_MAN_ARMOR,
            IRON_MAN_ARMOR_MATERIAL_KEY
    );
}
