/*
 * Bridges CustomEnchantment into the game registry. Creating the provider registers it with
 * EnchantmentManager, which at once hands it every enchantment already registered and later each
 * new one; if blockedProviders names it, it gets none. registerEnchantment wraps each enchantment
 * in a MinecraftEnchantment and stores it under the enchantment's own identifier.
 */
package com.bb1.api.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentTarget;
import net.minecraft.entity.EquipmentSlot;
import net.minecraft.util.registry.Registry;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself with the manager on creation and registers each enchantment in
 * Registry.ENCHANTMENT as a MinecraftEnchantment.
 */
public class BFAPIEnchantmentProvider implements EnchantmentProvider {

  public BFAPIEnchantmentProvider() {
    EnchantmentManager.getInstance().registerProvider(this);
  }

  @Override
  @NotNull
  public String getProviderName() {
    // This is the name that blockedProviders must list to keep this provider out.
    return "BFAPIEnchantmentProvider";
  }

  @Override
  public void registerEnchantment(@NotNull CustomEnchantment enchantment) {
    Registry.register(Registry.ENCHANTMENT, enchantment.getIdentifier(), new MinecraftEnchantment(enchantment));
  }

  /**
   * A Minecraft Enchantment wrapping a CustomEnchantment.
   */
  public static class MinecraftEnchantment extends Enchantment {
    private final CustomEnchantment inner;

    public MinecraftEnchantment(@NotNull CustomEnchantment inner) {
      // Every wrapper gets VERY_RARE, the BREAKABLE target and all equipment slots, whatever the
      // CustomEnchantment is; only the curse flag comes from it.
      super(Rarity.VERY_RARE, EnchantmentTarget.BREAKABLE, EquipmentSlot.values());
      this.inner = inner;
    }

    /**
     * Lets code holding the registry entry reach the CustomEnchantment it wraps.
     */
    public CustomEnchantment getInner() {
      return this.inner;
    }

    @Override
    public boolean isCursed() {
      return this.inner.isCursed();
    }
  }
}
