/*
 * Carries one boolean from client to server: true asks to install the reactor and false asks to
 * remove it. ID ties this payload to the avengersmod:reactor_chestplate_action identifier, and
 * CODEC moves the flag across the wire.
 */
package com.lorrovo.avengersmod.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ReactorChestplateActionC2SPayload(boolean install) implements CustomPacketPayload {

    public static final Identifier REACTOR_CHESTPLATE_ACTION_PAYLOAD_ID = Identifier.fromNamespaceAndPath("avengersmod", "reactor_chestplate_action");

    public static final CustomPacketPayload.Type<ReactorChestplateActionC2SPayload> ID =
            new CustomPacketPayload.Type<>(REACTOR_CHESTPLATE_ACTION_PAYLOAD_ID);
    /**
     * The codec encodes by reading the install accessor, and decodes by passing the BOOL it reads
     * to the record constructor, so the wire format is a single boolean.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ReactorChestplateActionC2SPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    ReactorChestplateActionC2SPayload::install,
                    ReactorChestplateActionC2SPayload::new
            );

    /**
     * Returning the shared ID lets the networking layer match this payload to the codec and
     * receiver registered under the same type.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
