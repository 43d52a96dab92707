// Stand-in for Fabric Loader's ModInitializer; plain, for the project to compile and run.
package net.fabricmc.api;

public interface ModInitializer {
  void onInitialize();
}
