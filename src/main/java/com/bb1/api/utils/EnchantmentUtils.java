/*
 * Helpers over a stack's enchantment list. getEnchantment resolves one NBT entry's id to its
 * registered Enchantment, and getLevelOfEnchantmentFrom scans the stack's entries for the first
 * one that resolves to the given enchantment.
 */
package com.bb1.api.utils;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.NbtElement;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

/**
 * Reads the enchantment entries of a stack.
 */
public final class EnchantmentUtils {

  private EnchantmentUtils() {
  }

  /**
   * @return The registered enchantment that the entry's id names, or null.
   */
  public static Enchantment getEnchantment(NbtCompound nbtCompound) {
    return Registry.ENCHANTMENT.get(new Identifier(nbtCompound.getString("id")));
  }

  /**
   * @return The enchantment's level on the stack, 0 when the stack does not carry it.
   */
  public static int getLevelOfEnchantmentFrom(ItemStack itemStack, Enchantment enchantment) {
    // Checked first because getEnchantment gives null for an unregistered id, and a null argument
    // would then match such an entry.
    if (enchantment == null) return 0;
    for (NbtElement nbtElement : itemStack.getEnchantments()) {
      // Compared by identity against the registered instance, and elements that are not compounds
      // are skipped. Only the first match counts: entries at lvl 2 and then lvl 5 give 2.
      if (nbtElement instanceof NbtCompound && getEnchantment((NbtCompound) nbtElement) == enchantment) {
        // A missing lvl key reads as 0, the same as having no entry at all.
        return ((NbtCompound) nbtElement).getInt("lvl");
      }
    }
    return 0;
  }
}
