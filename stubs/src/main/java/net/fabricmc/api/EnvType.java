// Stand-in for Fabric Loader (not its code): the environments.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
