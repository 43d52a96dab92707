// Stand-in for Minecraft 1.17's NbtInt, the one number type here.
package net.minecraft.nbt;

public class NbtInt implements NbtElement {
  private final int value;

  private NbtInt(int value) {
    this.value = value;
  }

  public static NbtInt of(int value) {
    return new NbtInt(value);
  }

  public int intValue() {
    return value;
  }

  @Override
  public NbtInt copy() {
    return this;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
