// Stand-in for Minecraft 1.17's NbtElement; plain, for the project to compile and run.
package net.minecraft.nbt;

public interface NbtElement {
  byte STRING_TYPE = 8;

  NbtElement copy();
}
