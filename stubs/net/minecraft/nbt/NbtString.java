// Stand-in for Minecraft 1.17's NbtString: a string, written quoted.
package net.minecraft.nbt;

public class NbtString implements NbtElement {
  private final String value;

  private NbtString(String value) {
    this.value = value;
  }

  public static NbtString of(String value) {
    return new NbtString(value);
  }

  public String asString() {
    return value;
  }

  @Override
  public NbtString copy() {
    return this;
  }

  @Override
  public String toString() {
    // Always double quotes; Minecraft may choose single quotes.
    return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
  }
}
