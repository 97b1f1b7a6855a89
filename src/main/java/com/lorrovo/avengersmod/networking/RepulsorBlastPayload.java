/*
 * Client-to-server request to fire a repulsor, tagged avengersmod:repulsor_blast. ModNetworking
 * acts only when fire is true, and then only after its power, cooldown and energy checks pass.
 */
package com.lorrovo.avengersmod.networking;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record RepulsorBlastPayload(boolean fire) implements CustomPacketPayload {

    public static final Identifier PAYLOAD_ID = Identifier.fromNamespaceAndPath("avengersmod", "repulsor_blast");
    public static final CustomPacketPayload.Type<RepulsorBlastPayload> ID = new CustomPacketPayload.Type<>(PAYLOAD_ID);
    /**
     * The only field, fire, is written and read as a single boolean byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RepulsorBlastPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, RepulsorBlastPayload::fire, RepulsorBlastPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
