// Stand-in for Minecraft 1.17's Registry: entries by identifier; ITEM and BLOCK give their
// minecraft:air entry for an unknown identifier, as the game's defaulted registries do.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.util.Identifier;

public class Registry<T> {
  public static final Registry<Item> ITEM = new Registry<>(new Identifier("air"));
  public static final Registry<Block> BLOCK = new Registry<>(new Identifier("air"));
  public static final Registry<Enchantment> ENCHANTMENT = new Registry<>(null);

  private final Map<Identifier, T> entries = new LinkedHashMap<>();
  private final Identifier defaultId;

  private Registry(Identifier defaultId) {
    this.defaultId = defaultId;
  }

  public static <V, T extends V> T register(Registry<V> registry, Identifier id, T entry) {
    registry.entries.put(id, entry);
    return entry;
  }

  public T get(Identifier id) {
    T entry = entries.get(id);
    return entry != null || defaultId == null ? entry : entries.get(defaultId);
  }

  /** Looks the entry up by identity, as the game does. */
  public Identifier getId(T entry) {
    for (Map.Entry<Identifier, T> e : entries.entrySet()) {
      if (e.getValue() == entry) return e.getKey();
    }
    // Gives null even for ITEM and BLOCK; Minecraft's defaulted registries give their default
    // identifier, minecraft:air.
    return null;
  }
}
