// Stand-in for Minecraft (plain, not the game's code): the game's main. It creates the integrated
// server and the client, then runs the typed commands of standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

/**
 * Plays typed commands on one shared server and client and returns the printed result of each. The
 * show command reports the player, the screen, the HUD and the mobs, then clears the sounds and
 * particles it has recorded.
 */
public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft(server);
    private final ServerPlayer player = server.player;
    private int mouseX;
    private int mouseY;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        for (Registry<?> registry : List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT)) {
            System.out.println("registry " + registry.key() + " (" + registry.entries().size() + "): " + registry.entries().keySet());
        }
        KeyMappingHelper.MAPPINGS.forEach(mapping -> System.out.println("key mapping " + mapping));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // A runtime failure, such as a missing argument, a bad number or an unknown item,
            // prints an error and the loop goes on.
            try {
                System.out.print(line.isBlank() ? "" : game.run(line.trim()));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * Runs one typed command and returns what it prints.
     */
    public String run(String line) {
        String[] a = line.split("\\s+");
        StringBuilder out = new StringBuilder();
        switch (a[0]) {
            case "give" -> {
                ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (!player.getInventory().add(stack)) {
                    out.append("inventory full, not given: ").append(stack).append('\n');
                }
            }
            case "wear" -> {
                ItemStack stack = new ItemStack(item(a[1]));
                EquipmentSlot slot = stack.get(DataComponents.EQUIPPABLE);
                if (slot == null) {
                    return "not wearable: " + a[1] + "\n";
                }
                player.setItemSlot(slot, stack);
            }
            case "carry" -> player.containerMenu.setCarried(new ItemStack(item(a[1])));
            case "press" -> {
                int key = Character.toUpperCase(a[1].charAt(0));
                KeyMappingHelper.MAPPINGS.stream().filter(m -> m.getDefaultKey() == key).forEach(KeyMapping::click);
            }
            case "hold", "release" -> {
                KeyMapping key = a[1].equals("jump") ? client.options.keyJump : client.options.keyShift;
                // A glide is tried only when jump goes from released to held, not while it stays
                // held.
                if (a[0].equals("hold") && key == client.options.keyJump && !key.isDown()) {
                    player.tryToStartFallFlying();
                }
                key.setDown(a[0].equals("hold"));
            }
            case "tick" -> {
                for (int i = 0; i < (a.length > 1 ? Integer.parseInt(a[1]) : 1); i++) {
                    client.tick();
                    server.tickServer();
                }
            }
            case "air", "land" -> player.setOnGround(a[0].equals("land"));
            case "fly" -> {
                if (!player.tryToStartFallFlying()) {
                    out.append("cannot glide: on the ground or no worn item has the glider component\n");
                }
            }
            case "mode" -> player.gameMode = a[1];
            case "look" -> player.setRot(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            case "spawn" -> {
                LivingEntity mob = a[1].equals("ender_dragon") ? new EnderDragon(server.level) : new LivingEntity(a[1], 0.6f, 1.95f, 20.0f, server.level);
                Vec3 centre = player.getEyePosition().add(player.getLookAngle().scale(Double.parseDouble(a[2])));
                // The mob's centre lands the given distance along the look from the eyes, and half
                // its height is taken off because its position is its feet.
                mob.setPos(centre.add(0, -mob.getBbHeight() / 2.0, 0));
                server.level.entities.add(mob);
            }
            case "inventory" -> client.gui.setScreen(new InventoryScreen(player));
            case "click" -> {
                Screen screen = client.gui.screen;
                if (screen == null) {
                    return "no open screen\n";
                }
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                // Left, right and middle map to 0, 1 and 2. Any other name gives -1, which presses
                // nothing.
                MouseButtonEvent event = new MouseButtonEvent(mouseX, mouseY, a.length > 3 ? List.of("left", "right", "middle").indexOf(a[3]) : 0);
                screen.mouseClicked(event, false);
                // The press may close the screen, so the release goes to whatever screen is open
                // afterwards.
                if (client.gui.screen != null) {
                    client.gui.screen.mouseReleased(event);
                }
            }
            case "shiftclick" -> player.inventoryMenu.quickMoveStack(player, Integer.parseInt(a[1]));
            case "esc" -> {
                if (client.gui.screen != null && client.gui.screen.shouldCloseOnEsc()) {
                    client.gui.screen.onClose();
                }
            }
            case "show" -> show(out);
            case "tab" -> {
                List<String> entries = new ArrayList<>();
                CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(a[1])))
                        .invoker().modifyOutput(entry -> entries.add(entry.asItem() + " \"" + entry.asItem().getName().getString() + "\""));
                out.append("tab ").append(a[1]).append(": ").append(String.join(", ", entries)).append('\n');
            }
            case "loot" -> {
                LootTable table = server.lootTables.get(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(a[1])));
                if (table == null) {
                    return "no loot table " + a[1] + "\n";
                }
                int rolls = Integer.parseInt(a[2]);
                // The fixed seed means the same table and roll count always print the same counts.
                Random random = new Random(42);
                Map<String, Integer> counts = new TreeMap<>();
                for (int i = 0; i < rolls; i++) {
                    table.getRandomItems(random).forEach(s -> counts.merge(s.getItem().toString(), s.getCount(), Integer::sum));
                }
                out.append("loot ").append(a[1]).append(", ").append(rolls).append(" rolls: ").append(counts.isEmpty() ? "nothing" : "").append('\n');
                // Counts add up stack sizes, so 3 items over 10 rolls prints 30.0%.
                counts.forEach((id, n) -> out.append(String.format("  %s: %d (%.1f%%)%n", id, n, 100.0 * n / rolls)));
            }
            case "features" -> server.biomeFeatures.forEach((biome, features) -> out.append(biome).append(": ")
                    .append(features.isEmpty() ? "none" : features.stream().map(f -> f + " (resolves in data)").collect(Collectors.joining(", "))).append('\n'));
            default -> out.append("unknown command: ").append(line).append('\n');
        }
        return out.toString();
    }

    private Item item(String id) {
        // Matches the bare path or the full id. The first match in registry order wins when two
        // namespaces share a path.
        return BuiltInRegistries.ITEM.entries().entrySet().stream()
                .filter(e -> e.getKey().path().equals(id) || e.getKey().toString().equals(id))
                .map(Map.Entry::getValue).findFirst().orElseThrow(() -> new IllegalArgumentException("unknown item " + id));
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) {
            return "empty";
        }
        return stack + GuiGraphicsExtractor.bar(stack, "; ") + "; tooltip: " + stack.getTooltipLines().stream().map(Component::toString).collect(Collectors.joining(" | "));
    }

    private void show(StringBuilder out) {
        out.append("equipment:\n");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!player.getItemBySlot(slot).isEmpty()) {
                out.append("  ").append(slot.name().toLowerCase()).append(": ").append(describe(player.getItemBySlot(slot))).append('\n');
            }
        }
        out.append("inventory (menu slot: stack):\n");
        for (int i = 9; i < 45; i++) {
            if (player.inventoryMenu.slots.get(i).hasItem()) {
                out.append("  ").append(i).append(": ").append(describe(player.inventoryMenu.slots.get(i).getItem())).append('\n');
            }
        }
        out.append("cursor: ").append(describe(player.containerMenu.getCarried())).append('\n');
        out.append("effects: ").append(player.getActiveEffects().values()).append('\n');
        out.append(String.format("player: health %.1f, fall distance %.1f, on ground %s, gliding %s, velocity %s, mode %s, game time %d%n",
                player.getHealth(), player.fallDistance, player.onGround(), player.isFallFlying(), player.getDeltaMovement(), player.gameMode, server.level.getGameTime()));
        out.append("overlay message: ").append(player.overlayMessage == null ? "none" : player.overlayMessage.getString()).append('\n');
        Screen screen = client.gui.screen;
        out.append("screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
        client.gui.extractScreen(mouseX, mouseY).calls.forEach(call -> out.append("  ").append(call).append('\n'));
        out.append("hud:\n");
        client.gui.extractHud().calls.forEach(call -> out.append("  ").append(call).append('\n'));
        out.append("sounds: ").append(server.level.sounds).append('\n');
        out.append("particles: server ").append(server.level.particles).append(", client ").append(server.level.clientParticles).append('\n');
        for (Entity entity : server.level.entities) {
            if (entity instanceof LivingEntity mob && entity != player) {
                out.append(String.format("mob %s: health %.1f, velocity %s, at %s%n", mob, mob.getHealth(), mob.getDeltaMovement(), mob.position()));
            }
        }
        out.append("dropped: ").append(server.level.dropped).append('\n');
        // Clearing here makes each show list only the sounds and particles since the previous
        // show.
        Stream.of(server.level.sounds, server.level.particles, server.level.clientParticles).forEach(Map::clear);
    }
}
