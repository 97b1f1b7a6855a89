// Stand-in for Minecraft (plain, not the game's code): the vanilla effects the suit gives, by id.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public final class MobEffects {
    public static final Identifier FIRE_RESISTANCE = Identifier.withDefaultNamespace("fire_resistance");
    public static final Identifier WATER_BREATHING = Identifier.withDefaultNamespace("water_breathing");
    public static final Identifier SPEED = Identifier.withDefaultNamespace("speed");
    public static final Identifier STRENGTH = Identifier.withDefaultNamespace("strength");
    public static final Identifier NIGHT_VISION = Identifier.withDefaultNamespace("night_vision");
}
