/*
 * Creates and registers the mod's items, then lists them and the mod's blocks in vanilla creative
 * tabs. Each static field is built by register while the class initializes, in declaration order.
 * So the first use of ModItems, such as a call to initialize, registers every item before
 * initialize's body runs. The armor pieces share one material and take their durability from a
 * common base. The reactor and the chestplate carry default component values that the armor logic
 * reads and changes later. initialize only attaches tab listeners, and these fill the tabs when
 * their contents are built.
 */
package com.lorrovo.avengersmod.item;

import com.lorrovo.avengersmod.AvengersMod;
import com.lorrovo.avengersmod.armor.IronManArmorMaterial;
import com.lorrovo.avengersmod.block.ModBlocks;
import com.lorrovo.avengersmod.component.ModComponents;
import com.lorrovo.avengersmod.energy.IronManEnergyManager;
import com.lorrovo.avengersmod.item.custom.ArcReactorItem;
import com.lorrovo.avengersmod.item.custom.IronManArmorItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorType;

public class ModItems {

    public static final Item TITANIUM_SCRAP = register("titanium_scrap", Item::new, new Item.Properties());

    public static final Item GOLD_TITANIUM_ALLOY_INGOT = register("gold_titanium_alloy_ingot", Item::new, new Item.Properties());

    public static final Item ARC_REACTOR_CORE = register("arc_reactor_core", Item::new,
            new Item.Properties().stacksTo(16));

    /**
     * Limited to one per stack and given full energy by default, so a newly created reactor starts
     * charged. The default is IronManEnergyManager.MAX_ENERGY.
     */
    public static final Item ARC_REACTOR =
            register("arc_reactor", ArcReactorItem::new, new Item.Properties().stacksTo(1).component(
                    ModComponents.REACTOR_ENERGY, IronManEnergyManager.MAX_ENERGY
            ));

    public static final Item IRON_MAN_UPGRADE_TEMPLATE = register("iron_man_upgrade_template", Item::new,
            new Item.Properties().stacksTo(16));

    /**
     * Durability is scaled per piece by ArmorType from the shared BASE_DURABILITY, so changing
     * that base changes all four pieces together.
     */
    public static final Item IRON_MAN_HELMET = register("iron_man_helmet", IronManArmorItem::new,
            new Item.Properties()
                    .humanoidArmor(IronManArmorMaterial.INSTANCE, ArmorType.HELMET)
                    .durability(ArmorType.HELMET.getDurability(IronManArmorMaterial.BASE_DURABILITY)));

    /**
     * Only the chestplate carries reactor state: the installed flag is false, the reactor slot is
     * empty and energy is zero. A new chestplate therefore reads as unpowered until a reactor is
     * installed.
     */
    public static final Item IRON_MAN_CHESTPLATE = register("iron_man_chestplate", IronManArmorItem::new,
            new Item.Properties()
                    .humanoidArmor(IronManArmorMaterial.INSTANCE, ArmorType.CHESTPLATE)
                    .durability(ArmorType.CHESTPLATE.getDurability(IronManArmorMaterial.BASE_DURABILITY))
                    .component(ModComponents.REACTOR_INSTALLED, false)
                    .component(ModComponents.ARC_REACTOR_SLOT, ItemStack.EMPTY)
                    .component(ModComponents.REACTOR_ENERGY, 0));

    public static final Item IRON_MAN_LEGGINGS = register("iron_man_leggings", IronManArmorItem::new,
            new Item.Properties()
                    .humanoidArmor(IronManArmorMaterial.INSTANCE, ArmorType.LEGGINGS)
                    .durability(ArmorType.LEGGINGS.getDurability(IronManArmorMaterial.BASE_DURABILITY)));

    public static final Item IRON_MAN_BOOTS = register("iron_man_boots", IronManArmorItem::new,
            new Item.Properties()
                    .humanoidArmor(IronManArmorMaterial.INSTANCE, ArmorType.BOOTS)
                    .durability(ArmorType.BOOTS.getDurability(IronManArmorMaterial.BASE_DURABILITY)));

    /**
     * The id is set on the properties before the factory runs, so the item is built already
     * knowing its key. The registered instance is returned, so each field holds the same object
     * the registry holds.
     */
    private static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties properties) {
        // All names share the avengersmod namespace, e.g. "iron_man_boots" becomes
        // avengersmod:iron_man_boots, so each name here must be distinct.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("avengersmod", name));

        T item = itemFactory.apply(properties.setId(itemKey));

        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    public static void initialize() {
        AvengersMod.LOGGER.info("Registering mod items for avengersmod");

        // Each listener runs when its vanilla tab is built and adds the entries in the order
        // written here.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS)
                .register(entries -> {
                    entries.accept(TITANIUM_SCRAP);
                    entries.accept(GOLD_TITANIUM_ALLOY_INGOT);
                    entries.accept(ARC_REACTOR_CORE);
                    entries.accept(ARC_REACTOR);
                    entries.accept(IRON_MAN_UPGRADE_TEMPLATE);
                });

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register(entries -> {
                    entries.accept(IRON_MAN_HELMET);
                    entries.accept(IRON_MAN_CHESTPLATE);
                    entries.accept(IRON_MAN_LEGGINGS);
                    entries.accept(IRON_MAN_BOOTS);
                });

        // Blocks go straight to accept, which takes any item-like value and uses each block's item
        // form.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.BUILDING_BLOCKS)
                .register(entries -> {
                    entries.accept(ModBlocks.TITANIUM_ORE);
                    entries.accept(ModBlocks.ARC_REACTOR_CORE_ORE);
                    entries.accept(ModBlocks.REACTOR_STONE);
                    entries.accept(ModBlocks.REACTOR_STONE_STAIRS);
                    entries.accept(ModBlocks.REACTOR_STONE_SLAB);
                    entries.accept(ModBlocks.REACTOR_STONE_WALL);
                    entries.accept(ModBlocks.REACTOR_PILLAR);
                    entries.accept(ModBlocks.REACTOR_BRICKS);
                });
    }


}
