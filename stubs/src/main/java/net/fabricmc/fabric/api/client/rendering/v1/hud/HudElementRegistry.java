// Stand-in for Fabric API (a small working replacement, not its code): the HUD layers in drawing order, vanilla's first.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public static final Map<Identifier, HudElement> LAYERS = new LinkedHashMap<>();

    static {
        // Seeds four vanilla layers that draw nothing, unlike the game, whose vanilla layers
        // render and are more numerous.
        Stream.of(VanillaHudElements.HOTBAR, VanillaHudElements.STATUS_EFFECTS, VanillaHudElements.CHAT, VanillaHudElements.PLAYER_LIST)
                .forEach(id -> LAYERS.put(id, (graphics, deltaTracker) -> { }));
    }

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        if (!LAYERS.containsKey(beforeThis)) {
            throw new IllegalArgumentException("No HUD element " + beforeThis);
        }
        Map<Identifier, HudElement> ordered = new LinkedHashMap<>();
        LAYERS.forEach((key, layer) -> {
            if (key.equals(beforeThis)) {
                ordered.put(id, element);
            }
            ordered.put(key, layer);
        });
        LAYERS.clear();
        LAYERS.putAll(ordered);
    }
}
