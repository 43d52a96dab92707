/*
 * Value holders: Input returns one captured value from get(), and DualInput adds a second from
 * getSecond(). Both from() factories keep the given references without copying them.
 */
package com.bb1.api.utils;

/**
 * Inputs handed to managers and methods.
 */
public final class Inputs {

  private Inputs() {
  }

  public interface Input<T> {

    static <T> Input<T> from(T value) {
      return () -> value;
    }

    T get();
  }

  public interface DualInput<T, U> extends Input<T> {

    static <T, U> DualInput<T, U> from(T first, U second) {
      // An anonymous class rather than a lambda, because DualInput has two abstract methods.
      return new DualInput<T, U>() {
        @Override
        public T get() {
          return first;
        }

        @Override
        public U getSecond() {
          return second;
        }
      };
    }

    U getSecond();
  }
}
