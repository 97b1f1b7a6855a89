// Stand-in for Minecraft (plain, not the game's code): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
