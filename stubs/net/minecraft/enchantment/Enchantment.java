// Stand-in for Minecraft 1.17's Enchantment; plain but for isCursed.
package net.minecraft.enchantment;

import net.minecraft.entity.EquipmentSlot;

public abstract class Enchantment {
  protected Enchantment(Rarity weight, EnchantmentTarget type, EquipmentSlot[] slotTypes) {
  }

  public boolean isCursed() {
    return false;
  }

  /**
   * Minecraft also has COMMON, UNCOMMON and RARE.
   */
  public enum Rarity { VERY_RARE }
}
