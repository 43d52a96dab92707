// Stand-in for Minecraft 1.17's PlayerEntity: the stacks in its hands.
package net.minecraft.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class PlayerEntity extends LivingEntity {
  /**
   * Kept in a map, not in Minecraft's player inventory.
   */
  private final Map<Hand, ItemStack> hands = new EnumMap<>(Hand.class);

  public ItemStack getStackInHand(Hand hand) {
    return hands.getOrDefault(hand, ItemStack.EMPTY);
  }

  public void setStackInHand(Hand hand, ItemStack stack) {
    hands.put(hand, stack);
  }
}
