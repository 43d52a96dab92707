/*
 * Receiver of CustomEnchantments; EnchantmentManager calls it for each one registered, earlier
 * ones included.
 */
package com.bb1.api.enchantments;

import com.bb1.api.providers.Provider;

import org.jetbrains.annotations.NotNull;

/**
 * A provider that receives every CustomEnchantment.
 */
public interface EnchantmentProvider extends Provider {

  void registerEnchantment(@NotNull CustomEnchantment enchantment);
}
