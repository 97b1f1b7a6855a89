// Stand-in for Fabric Loader (not its code): the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
