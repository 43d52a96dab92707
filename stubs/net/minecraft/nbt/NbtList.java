// Stand-in for Minecraft 1.17's NbtList: a list of elements, written as [a,b].
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Accepts mixed element types, which Minecraft's list rejects.
 */
public class NbtList extends ArrayList<NbtElement> implements NbtElement {
  @Override
  public NbtList copy() {
    NbtList copy = new NbtList();
    forEach(element -> copy.add(element.copy()));
    return copy;
  }

  @Override
  public String toString() {
    return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
  }
}
