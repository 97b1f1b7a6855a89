// Stand-in for Minecraft (plain, not the game's code): the ender dragon, by its size and health.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class EnderDragon extends LivingEntity {
    public EnderDragon(ServerLevel level) {
        super("ender_dragon", 16.0f, 8.0f, 200.0f, level);
    }
}
