/*
 * Describes an enchantment defined by a mod: its registry identifier, a lore line for each stack
 * and level, and a curse flag that is false by default.
 */
package com.bb1.api.enchantments;

import net.minecraft.item.ItemStack;
import net.minecraft.text.Text;
import net.minecraft.util.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * An enchantment of a mod's own, shown as a lore line on the stacks carrying it.
 *
 * @see EnchantmentManager
 */
public interface CustomEnchantment {

  /**
   * This is the key used in Registry.ENCHANTMENT, so it is also the id that a stack's enchantment
   * entry must carry.
   */
  @NotNull Identifier getIdentifier();

  /**
   * @return The lore line shown for this enchantment at the given level.
   */
  @NotNull Text getName(@NotNull ItemStack itemStack, int level);

  default boolean isCursed() {
    return false;
  }
}
