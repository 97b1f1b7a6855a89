/*
 * Client-to-server payload that carries a single boolean, tagged with the id
 * avengersmod:flight_toggle.
 */
package com.lorrovo.avengersmod.networking;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record FlightTogglePayload(boolean enable) implements CustomPacketPayload {

    public static final Identifier PAYLOAD_ID = Identifier.fromNamespaceAndPath("avengersmod", "flight_toggle");
    public static final Type<FlightTogglePayload> ID = new Type<>(PAYLOAD_ID);
    /**
     * The codec reads and writes only the enable flag, using the standard one-byte boolean codec,
     * and rebuilds the record through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FlightTogglePayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, FlightTogglePayload::enable, FlightTogglePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
