// Stand-in for Minecraft 1.17's BlockState: written as Block{its block's identifier}.
package net.minecraft.block;

import net.minecraft.util.registry.Registry;

public class BlockState {
  private final Block block;

  public BlockState(Block block) {
    this.block = block;
  }

  @Override
  public String toString() {
    return "Block{" + Registry.BLOCK.getId(block) + "}";
  }
}
