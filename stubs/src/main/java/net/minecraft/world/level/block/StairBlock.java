// Stand-in for Minecraft (plain, not the game's code): a block shape.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StairBlock extends Block {
    public StairBlock(BlockState base, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
