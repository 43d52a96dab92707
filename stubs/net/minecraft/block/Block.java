// Stand-in for Minecraft 1.17's Block: its item is the one registered under its identifier.
package net.minecraft.block;

import net.minecraft.block.entity.BlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.collection.DefaultedList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

public class Block {
  private final BlockState defaultState = new BlockState(this);

  /**
   * Settings are ignored here; Minecraft takes the block's properties from them.
   */
  public Block(Settings settings) {
  }

  public Item asItem() {
    return Registry.ITEM.get(Registry.BLOCK.getId(this));
  }

  public BlockState getDefaultState() {
    return defaultState;
  }

  public void addStacksForDisplay(ItemGroup group, DefaultedList<ItemStack> list) {}

  public void afterBreak(World world, PlayerEntity player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack stack) {}

  public static class Settings {}
}
