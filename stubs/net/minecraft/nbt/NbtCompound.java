// Stand-in for Minecraft 1.17's NbtCompound: named elements, written as {name:value,...}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NbtCompound implements NbtElement {
  private final Map<String, NbtElement> entries = new LinkedHashMap<>();

  public NbtElement put(String key, NbtElement element) {
    return entries.put(key, element);
  }

  public NbtElement get(String key) {
    return entries.get(key);
  }

  public boolean contains(String key) {
    return entries.containsKey(key);
  }

  public void putString(String key, String value) {
    put(key, NbtString.of(value));
  }

  public String getString(String key) {
    return get(key) instanceof NbtString ? ((NbtString) get(key)).asString() : "";
  }

  public void putInt(String key, int value) {
    put(key, NbtInt.of(value));
  }

  public int getInt(String key) {
    return get(key) instanceof NbtInt ? ((NbtInt) get(key)).intValue() : 0;
  }

  public void putBoolean(String key, boolean value) {
    // Stores an NbtInt here; Minecraft stores a byte.
    putInt(key, value ? 1 : 0);
  }

  public NbtCompound getCompound(String key) {
    return get(key) instanceof NbtCompound ? (NbtCompound) get(key) : new NbtCompound();
  }

  /** The list under the key, or an empty one when there is none. */
  public NbtList getList(String key, int type) {
    // Ignores type here; Minecraft gives an empty list when a non-empty list holds another type.
    return get(key) instanceof NbtList ? (NbtList) get(key) : new NbtList();
  }

  @Override
  public NbtCompound copy() {
    NbtCompound copy = new NbtCompound();
    entries.forEach((key, element) -> copy.put(key, element.copy()));
    return copy;
  }

  @Override
  public String toString() {
    return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
  }
}
