// Stand-in for Minecraft (plain, not the game's code): the vanilla blocks the mod copies.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * Only the tool flag is set, without Minecraft's strength, sound or color.
     */
    public static final Block STONE = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops());
    public static final Block STONE_BRICKS = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops());
    public static final Block QUARTZ_PILLAR = new RotatedPillarBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_IRON_ORE = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops());
    public static final Block DEEPSLATE_DIAMOND_ORE = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops());
}
