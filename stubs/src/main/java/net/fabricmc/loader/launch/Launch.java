// Stand-in for Fabric Loader (not its code): reads fabric.mod.json from the class path, loads the
// mod's lang file, then calls each main entrypoint's onInitialize and each client entrypoint's
// onInitializeClient, once per run. The mixins are applied by MixinAgent before that.
package net.fabricmc.loader.launch;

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
        JsonObject mod = new Gson().fromJson(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        Language.load(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
