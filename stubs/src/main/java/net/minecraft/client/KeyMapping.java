// Stand-in for Minecraft (plain, not the game's code): a key mapping that counts clicks and knows if it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

/**
 * Counts clicks for consumeClick to take back one at a time. The type argument is ignored, and
 * getDefaultKey gives a bare key code.
 */
public class KeyMapping {
    private final String name;
    private final int key;
    private final Category category;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public int getDefaultKey() {
        return key;
    }

    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public String toString() {
        return name + " key " + key + " in " + category.id();
    }

    public record Category(Identifier id) {
        public static final Category MOVEMENT = register(Identifier.withDefaultNamespace("movement"));

        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
