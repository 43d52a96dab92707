/*
 * A named behaviour that a stack gains by listing the mark's name in its NBT mark list. onUse
 * receives the player wrapped in a Field, together with the stack that was used.
 */
package com.bb1.api.nbt.mark;

import com.bb1.api.utils.Field;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A mark named in a stack's NBT list, run when a player uses the stack.
 *
 * @see NbtMarkManager#getNbtListName()
 */
public interface NbtMark {

  /**
   * Matched against the strings in the stack's list and against the config's blockedMarks.
   */
  @NotNull String getName();

  /**
   * @return Whether the use was handled, so no further mark of the stack runs.
   */
  boolean onUse(@NotNull Field<PlayerEntity> player, @NotNull ItemStack itemStack);
}
