/*
 * Receiver of each NbtMark, unblocked ones only, whether registered before or after the provider.
 */
package com.bb1.api.nbt.mark;

import com.bb1.api.providers.Provider;

import org.jetbrains.annotations.NotNull;

/**
 * A provider that receives every NbtMark not blocked by the config.
 */
public interface NbtMarkProvider extends Provider {

  void registerMark(@NotNull NbtMark nbtMark);
}
