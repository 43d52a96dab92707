/*
 * One-method holder; from() captures the value in a lambda, and NbtMark.onUse receives the player
 * this way.
 */
package com.bb1.api.utils;

/**
 * Holds a value handed to a callback.
 */
public interface Field<T> {

  static <T> Field<T> from(T value) {
    return () -> value;
  }

  T get();
}
