/*
 * Registers the avengersmod:boot_thruster sound event in the built-in sound registry. This happens
 * while the class's static fields are set up, so calling initialize, which only logs, is what
 * makes sure the registration has run.
 */
package com.lorrovo.avengersmod.sound;

import com.lorrovo.avengersmod.AvengersMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static final SoundEvent BOOT_THRUSTER = registerSound("boot_thruster");

    private static SoundEvent registerSound(String id) {
        Identifier identifier = Identifier.fromNamespaceAndPath("avengersmod", id);

        // A variable-range event lets how far the sound is heard depend on the volume it is played
        // at.
        return Registry.register(
                BuiltInRegistries.SOUND_EVENT,
                identifier,
                SoundEvent.createVariableRangeEvent(identifier)
        );
    }

    public static void initialize() {
        AvengersMod.LOGGER.info("Registering sounds for avengersmod");
    }
}
