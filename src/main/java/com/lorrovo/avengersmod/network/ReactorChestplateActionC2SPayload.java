package com.lorrovo.avengersmod.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent from client to server: install true asks to fit a reactor, and false asks to take it out.
 */
public record ReactorChestplateActionC2SPayload(boolean install) implements class_8710 {

    /**
     * The namespace and path form the channel ID, which both sides must share.
     */
    public static final class_2960 REACTOR_CHESTPLATE_ACTION_PAYLOAD_ID = class_2960.method_60655("avengersmod", "reactor_chestplate_action");

    public static final class_8710.class_9154<ReactorChestplateActionC2SPayload> ID =
            new class_8710.class_9154(REACTOR_CHESTPLATE_ACTION_PAYLOAD_ID);
    /**
     * The only field, a boolean, is written through install() and read back through the record
     * constructor.
     */
    public static final class_9139<class_9129, ReactorChestplateActionC2SPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_48547,
                    ReactorChestplateActionC2SPayload::install,
                    ReactorChestplateActionC2SPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
