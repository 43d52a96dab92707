// Stand-in for Minecraft 1.17's Items: the items that the project names.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

public class Items {
  public static final Item AIR = Blocks.AIR.asItem();
  public static final Item STICK = Registry.register(Registry.ITEM, new Identifier("stick"), new Item(new Item.Settings()));
}
