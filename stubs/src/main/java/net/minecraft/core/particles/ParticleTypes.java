// Stand-in for Minecraft (plain, not the game's code): the particle types the mod spawns, by id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier ELECTRIC_SPARK = Identifier.withDefaultNamespace("electric_spark");
    public static final Identifier END_ROD = Identifier.withDefaultNamespace("end_rod");
    public static final Identifier FIREWORK = Identifier.withDefaultNamespace("firework");
    public static final Identifier SMALL_FLAME = Identifier.withDefaultNamespace("small_flame");
}
