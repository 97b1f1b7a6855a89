/*
 * Injects an empty handler at the start of a Minecraft client method, on the same pattern as the
 * server mixin, so client behaviour stays unchanged.
 */
package com.lorrovo.avengersmod.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Restricts this class to the client environment, which matches the client-only Minecraft class it
 * targets.
 */
@Environment(EnvType.CLIENT)
@Mixin(Minecraft.class)
public class ExampleClientMixin {
    @Inject(at = @At("HEAD"), method = "method_1514")
    private void init(CallbackInfo info) {
        // This code is injected into the start of Minecraft.method_1514
    }
}
