/*
 * Client-to-server request from the inventory screen. It moves a reactor between the cursor and
 * the chestplate's reactor slot. It is tagged avengersmod:reactor_inventory_slot, and its one
 * boolean picks the direction.
 */
package com.lorrovo.avengersmod.networking;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ReactorInventorySlotPayload(boolean placeIntoSlot) implements CustomPacketPayload {

    public static final Identifier PAYLOAD_ID =
            Identifier.fromNamespaceAndPath("avengersmod", "reactor_inventory_slot");

    public static final CustomPacketPayload.Type<ReactorInventorySlotPayload> ID =
            new CustomPacketPayload.Type<>(PAYLOAD_ID);

    /**
     * placeIntoSlot is sent as one boolean byte; true puts a reactor into the chestplate and false
     * lifts it onto the cursor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ReactorInventorySlotPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    ReactorInventorySlotPayload::placeIntoSlot,
                    ReactorInventorySlotPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
