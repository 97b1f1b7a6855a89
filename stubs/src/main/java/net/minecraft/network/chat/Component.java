// Stand-in for Minecraft (plain, not the game's code): literal or translatable text with an optional colour.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private ChatFormatting style;

    private Component(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, false);
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], true);
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    /**
     * The English text, or the key itself when no lang file has it.
     */
    public String getString() {
        String format = literal ? null : Language.get(text);
        if (format == null) {
            return text;
        }
        return String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @Override
    public String toString() {
        return getString() + (style == null ? "" : " (" + style.name().toLowerCase() + ")");
    }
}
