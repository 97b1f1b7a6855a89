// Stand-in for Fabric Loader (not its code): reads fabric.mod.json from the class path, loads the
// mod's lang file, then calls each main entrypoint's onInitialize and each client entrypoint's
// onInitializeClient, once per run. The mixins are applied by MixinAgent before that.
package net.fabricmc.loader.launch;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.main.Main;
import net.minecraft.locale.Language;

public final class Launch {
    private static boolean booted;

    public static void main(String[] args) throws Exception {
        boot();
        Main.main(args);
    }

    public static synchronized void boot() throws ReflectiveOperationException {
        if (booted) {
            return;
        }
        booted = true;
        JsonObject mod = readModJson();
        Language.load(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /**
     * The mod's fabric.mod.json from the class path, or null when there is none.
     */
    static JsonObject readModJson() {
        InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json");
        return in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
