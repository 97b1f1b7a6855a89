// Stand-in for Minecraft (plain, not the game's code): the client, sharing the integrated server's player and level.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/**
 * The newest instance is the one getInstance returns, and tick does nothing but fire the
 * end-client-tick event.
 */
public class Minecraft {
    private static Minecraft instance;
    private final MinecraftServer server;
    private final Window window = new Window();
    public final Player player;
    public final ServerLevel level;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    public Minecraft(MinecraftServer server) {
        this.server = server;
        this.player = server.player;
        this.level = server.level;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    public Window getWindow() {
        return window;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
