// Stand-in for the Fabric loader's entrypoint type, written from this mod's use of it.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
