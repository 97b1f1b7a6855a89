// Stand-in for Minecraft (plain, not the game's code): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent ARMOR_EQUIP_IRON = create("item.armor.equip_iron");
    public static final SoundEvent BLAZE_SHOOT = create("entity.blaze.shoot");
    public static final SoundEvent GENERIC_EXPLODE = create("entity.generic.explode");

    private static SoundEvent create(String path) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
    }
}
