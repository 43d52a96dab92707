// Stand-in for Minecraft 1.17's PacketByteBuf: writeItemStack hands the stack through the woven
// handlers and keeps its NBT; readItemStack gives the next kept stack back, as the game's bytes would.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.loader.StandInHost;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;

public class PacketByteBuf {
  private final Queue<NbtCompound> written = new ArrayDeque<>();

  public PacketByteBuf writeItemStack(ItemStack stack) {
    stack = (ItemStack) StandInHost.modifyVariable("writeItemStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/network/PacketByteBuf;", stack);
    // Queues NBT instead of bytes; readItemStack returns stacks in write order.
    written.add(stack.writeNbt(new NbtCompound()));
    return this;
  }

  public ItemStack readItemStack() {
    return ItemStack.fromNbt(written.remove());
  }
}
