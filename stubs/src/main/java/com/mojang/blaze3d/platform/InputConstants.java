// Stand-in for Minecraft (plain, not the game's code): input kinds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM
    }
}
