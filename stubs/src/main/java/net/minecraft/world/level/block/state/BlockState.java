// Stand-in for Minecraft (plain, not the game's code): a block state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
}
