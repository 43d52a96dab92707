// Stand-in for Fabric API's FabricBlockSettings; block settings hold nothing here.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.block.Block;

public class FabricBlockSettings extends Block.Settings {
  public static FabricBlockSettings copyOf(Block block) {
    // This stub ignores the block and returns empty settings, unlike Fabric API, which copies that
    // block's settings.
    return new FabricBlockSettings();
  }
}
