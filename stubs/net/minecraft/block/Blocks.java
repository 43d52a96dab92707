// Stand-in for Minecraft 1.17's Blocks: the blocks that the project names, each with its item.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

public class Blocks {
  public static final Block AIR = register("air");
  public static final Block DIRT = register("dirt");

  /**
   * Also registers a plain Item; Minecraft's Blocks registers only blocks.
   */
  private static Block register(String id) {
    Registry.register(Registry.ITEM, new Identifier(id), new Item(new Item.Settings()));
    return Registry.register(Registry.BLOCK, new Identifier(id), new Block(new Block.Settings()));
  }
}
