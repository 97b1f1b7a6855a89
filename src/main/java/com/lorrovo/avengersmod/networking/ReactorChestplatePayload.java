/*
 * Client-to-server request to install or remove an arc reactor in the worn chestplate. It is
 * tagged avengersmod:reactor_chestplate and handled by a receiver in ModNetworking.
 */
package com.lorrovo.avengersmod.networking;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ReactorChestplatePayload(boolean install) implements CustomPacketPayload {

    public static final Identifier PAYLOAD_ID = Identifier.fromNamespaceAndPath("avengersmod", "reactor_chestplate");
    public static final CustomPacketPayload.Type<ReactorChestplatePayload> ID = new CustomPacketPayload.Type<>(PAYLOAD_ID);
    /**
     * Encodes only the install flag as one boolean byte; true means install and false means
     * remove.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ReactorChestplatePayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, ReactorChestplatePayload::install, ReactorChestplatePayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
