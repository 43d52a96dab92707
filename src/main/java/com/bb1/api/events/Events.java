/*
 * Holds this mod's own small event bus. An Event keeps its listeners in registration order, and
 * emit calls each of them on the caller's thread. PLAYER_USE_EVENT is the only event; Loader fires
 * it from UseItemCallback with the player and the stack in the hand that was used.
 */
package com.bb1.api.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * The events that this mod fires.
 */
public final class Events {

  private Events() {
  }

  /**
   * An event: every listener registered gets each object emitted.
   */
  public static final class Event<T> {
    /**
     * Copy-on-write lets a listener register another listener during emit without a
     * ConcurrentModificationException. The new listener is only called from the next emit, because
     * iteration runs over a snapshot.
     */
    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public void register(Consumer<T> listener) {
      this.listeners.add(listener);
    }

    public void emit(T event) {
      for (Consumer<T> listener : this.listeners) {
        // A listener that throws stops the remaining listeners, and the exception reaches the
        // emitter.
        listener.accept(event);
      }
    }
  }

  public static final class PlayerEvents {

    /** Fired when a player uses the stack in one of their hands. */
    public static final Event<PlayerUseEvent> PLAYER_USE_EVENT = new Event<>();

    private PlayerEvents() {
    }

    /**
     * Immutable pair of the player and the stack they used.
     */
    public static final class PlayerUseEvent {
      private final PlayerEntity playerEntity;
      private final ItemStack itemStack;

      public PlayerUseEvent(PlayerEntity playerEntity, ItemStack itemStack) {
        this.playerEntity = playerEntity;
        this.itemStack = itemStack;
      }

      public PlayerEntity getPlayerEntity() {
        return this.playerEntity;
      }

      public ItemStack getItemStack() {
        return this.itemStack;
      }
    }
  }
}
