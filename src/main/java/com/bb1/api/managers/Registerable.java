/*
 * Contract for an object that hands itself to its manager when register() is called.
 */
package com.bb1.api.managers;

/**
 * Something that registers itself with its manager.
 */
public interface Registerable {

  void register();
}
