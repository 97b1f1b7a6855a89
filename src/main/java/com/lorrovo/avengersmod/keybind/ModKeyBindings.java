/*
 * Declares the mod's key category and two key mappings, O and R, and registers them through the
 * Fabric helper while the class's static fields initialize, so calling initialize() is enough to
 * run every registration.
 */
package com.lorrovo.avengersmod.keybind;

import com.lorrovo.avengersmod.AvengersMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class ModKeyBindings {
    /**
     * Declared first because static fields initialize in source order and both mappings below pass
     * this category.
     */
    public static final KeyMapping.Category AVENGERS_CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("avengersmod", "avengers"));

    public static final KeyMapping OPEN_REACTOR_CHESTPLATE = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.avengersmod.open_reactor_chestplate",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            AVENGERS_CATEGORY
    ));

    public static final KeyMapping REPULSOR_BLAST = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.avengersmod.repulsor_blast",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            AVENGERS_CATEGORY
    ));

    /**
     * Calling this loads the class, which runs the registrations above; the log line is its only
     * other effect.
     */
    public static void initialize() {
        AvengersMod.LOGGER.info("Registering keybindings for avengersmod");
    }
}
