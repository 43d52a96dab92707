/*
 * Base of the singleton managers. It keeps the accepted providers and all inputs in arrival order,
 * and calls onInput for a new input and onRegister for a new provider, so subclasses can pair
 * every provider with every input whichever came first. Providers are filtered by Loader.CONFIG,
 * which must be loaded before the first registerProvider call.
 */
package com.bb1.api.managers;

import com.bb1.api.Loader;
import com.bb1.api.providers.Provider;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps providers and inputs in the order they came, and tells the subclass of each new one.
 *
 * @param <P> The providers.
 * @param <I> The inputs handed to them.
 */
public abstract class AbstractInputtableManager<P extends Provider, I> {

  private final List<P> providers = new ArrayList<>();
  private final List<I> input = new ArrayList<>();

  /**
   * Keeps the provider unless its name is in the config's blockedProviders.
   */
  public void registerProvider(P provider) {
    // The name is wrapped in a JsonPrimitive to compare by value with the config's entries. For
    // example, with ["BFAPISyntheticBlockProvider"] that provider is dropped before onRegister, so
    // it never sees any input.
    if (Loader.CONFIG.blockedProviders.contains(new JsonPrimitive(provider.getProviderName()))) return;
    this.providers.add(provider);
    this.onRegister(provider);
  }

  public void register(I input) {
    // Duplicates are not filtered: an input registered twice is stored twice and handed on twice.
    this.input.add(input);
    this.onInput(input);
  }

  public List<P> getProviders() {
    // Returns the backing list itself, so changes made through it affect later hand-offs.
    return this.providers;
  }

  public List<I> getInput() {
    return this.input;
  }

  /** Called when an input is registered. */
  protected abstract void onInput(I input);

  /** Called when a provider is registered, to hand it the inputs that came before it. */
  protected abstract void onRegister(P provider);
}
