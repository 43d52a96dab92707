/*
 * Singleton that gives each CustomEnchantment to every EnchantmentProvider, whichever of the two
 * registers first. onInput sends a new enchantment to the providers already kept, and onRegister
 * sends all earlier enchantments to a new provider.
 */
package com.bb1.api.enchantments;

import com.bb1.api.managers.AbstractInputtableManager;

/**
 * Hands each CustomEnchantment to each EnchantmentProvider.
 */
public final class EnchantmentManager extends AbstractInputtableManager<EnchantmentProvider, CustomEnchantment> {

  private static final EnchantmentManager INSTANCE = new EnchantmentManager();

  public static EnchantmentManager getInstance() {
    return INSTANCE;
  }

  /**
   * A private constructor, so INSTANCE is the only manager.
   */
  private EnchantmentManager() {
  }

  @Override
  protected void onInput(CustomEnchantment enchantment) {
    for (EnchantmentProvider provider : this.getProviders()) {
      provider.registerEnchantment(enchantment);
    }
  }

  @Override
  protected void onRegister(EnchantmentProvider provider) {
    for (CustomEnchantment enchantment : this.getInput()) {
      provider.registerEnchantment(enchantment);
    }
  }
}
