// Stand-in for Minecraft (plain, not the game's code): a byte buffer payloads are written to and read from.
package net.minecraft.network;

import java.util.ArrayDeque;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public void writeBoolean(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return bytes.remove() != 0;
    }
}
