/*
 * Registers the mod's blocks, each with a same-named block item, under the "avengersmod" namespace
 * while the class's static fields are initialized. Each constant calls register, which builds the
 * block from copied vanilla properties, registers its item, and returns the registered block. The
 * static initializers run in declaration order, and the stairs rely on that because their factory
 * reads REACTOR_STONE. The initialize method only logs, but calling it loads the class and so runs
 * every registration.
 */
package com.lorrovo.avengersmod.block;

import com.lorrovo.avengersmod.AvengersMod;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {

    /**
     * The block key is set on the properties before the factory runs, so the block is built
     * already carrying its id. The item gets its own key with the same path, and
     * useBlockDescriptionPrefix makes its description id use the block prefix. The item is
     * registered first, and the method returns the block as handed back by Registry.register.
     */
    private static Block register(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties settings) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("avengersmod", name));
        Block block = blockFactory.apply(settings.setId(blockKey));

        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("avengersmod", name));
        BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix());
        Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);

        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    /**
     * requiresCorrectToolForDrops is added on top of the copied deepslate ore settings, so the
     * block drops nothing unless mined with the proper tool.
     */
    public static final Block TITANIUM_ORE = register(
            "titanium_ore",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE).requiresCorrectToolForDrops()
    );
    public static final Block ARC_REACTOR_CORE_ORE = register(
            "arc_reactor_core_ore",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE).requiresCorrectToolForDrops()
    );
    public static final Block REACTOR_STONE = register(
            "reactor_stone",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
    );
    /**
     * The lambda runs inside register during this field's initialization, so REACTOR_STONE must
     * already be assigned. Declaring this field above it would pass null to defaultBlockState.
     */
    public static final Block REACTOR_STONE_STAIRS = register(
            "reactor_stone_stairs",
            props -> new StairBlock(REACTOR_STONE.defaultBlockState(), props),
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
    );
    public static final Block REACTOR_STONE_SLAB = register(
            "reactor_stone_slab",
            SlabBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
    );
    public static final Block REACTOR_STONE_WALL = register(
            "reactor_stone_wall",
            WallBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
    );
    /**
     * RotatedPillarBlock lets the pillar be placed along any of the three axes, like the quartz
     * pillar it copies.
     */
    public static final Block REACTOR_PILLAR = register(
            "reactor_pillar",
            RotatedPillarBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.QUARTZ_PILLAR)
    );
    public static final Block REACTOR_BRICKS = register(
            "reactor_bricks",
            Block::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
    );

    /**
     * The body only logs, but any call forces the static initializers above to run, so every block
     * and item is registered by the time it returns.
     */
    public static void initialize() {
        AvengersMod.LOGGER.info("Registering mod blocks for avengersmod");
    }
}
