/*
 * A functional interface from one input to one output, usable as a lambda target.
 */
package com.bb1.api.utils;

/**
 * A method taking one input and giving an output.
 */
@FunctionalInterface
public interface Method<I, O> {

  O invoke(I input);
}
