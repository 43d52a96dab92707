/*
 * Singleton that pairs NbtMarks with NbtMarkProviders in either registration order, as
 * EnchantmentManager does, but skips any mark whose name is in blockedMarks. Blocked marks are
 * still stored, because the check runs at each hand-off, reading the config as it is at that
 * moment.
 */
package com.bb1.api.nbt.mark;

import com.bb1.api.Loader;
import com.bb1.api.managers.AbstractInputtableManager;
import com.google.gson.JsonPrimitive;

/**
 * Hands each NbtMark to each NbtMarkProvider, unless its name is in the config's blockedMarks.
 */
public final class NbtMarkManager extends AbstractInputtableManager<NbtMarkProvider, NbtMark> {

  private static final NbtMarkManager INSTANCE = new NbtMarkManager();

  public static NbtMarkManager getInstance() {
    return INSTANCE;
  }

  /**
   * @return The name of a stack's NBT list holding the names of its marks.
   */
  public static String getNbtListName() {
    // Fixed key; NbtMarkTest puts its mark names under it.
    return "NbtMarks";
  }

  private NbtMarkManager() {
  }

  private static boolean isBlocked(NbtMark nbtMark) {
    // For example, blockedMarks ["cursed"] keeps a mark named cursed from every provider, present
    // or later.
    return Loader.CONFIG.blockedMarks.contains(new JsonPrimitive(nbtMark.getName()));
  }

  @Override
  protected void onInput(NbtMark nbtMark) {
    if (isBlocked(nbtMark)) return;
    for (NbtMarkProvider provider : this.getProviders()) {
      provider.registerMark(nbtMark);
    }
  }

  @Override
  protected void onRegister(NbtMarkProvider provider) {
    for (NbtMark nbtMark : this.getInput()) {
      if (!isBlocked(nbtMark)) provider.registerMark(nbtMark);
    }
  }
}
