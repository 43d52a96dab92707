/*
 * Fabric calls onInitialize once at start-up. CONFIG is loaded first because
 * AbstractInputtableManager.registerProvider reads its blockedProviders, and the
 * BFAPIEnchantmentProvider constructor registers with a manager. The four providers are then
 * created, and every item use is republished to this mod's own PLAYER_USE_EVENT.
 */
package com.bb1.api;

import com.bb1.api.enchantments.BFAPIEnchantmentProvider;
import com.bb1.api.events.Events;
import com.bb1.api.nbt.mark.BFAPINbtMarkProvider;
import com.bb1.api.synthesis.BFAPISyntheticBlockProvider;
import com.bb1.api.synthesis.BFAPISyntheticItemProvider;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.item.ItemStack;
import net.minecraft.util.TypedActionResult;

/**
 * The main entrypoint, started by Fabric Loader.
 */
public class Loader implements ModInitializer {

  /**
   * Shared by every manager, which reads its blockedProviders and blockedMarks at each hand-off,
   * so it must be loaded before any provider exists.
   */
  public static final ApiConfig CONFIG = new ApiConfig();

  @Override
  public void onInitialize() {
    CONFIG.load();
    // The item provider comes before the block provider, so a block's item exists when its block is made.
    new BFAPISyntheticItemProvider();
    new BFAPISyntheticBlockProvider();
    new BFAPINbtMarkProvider();
    new BFAPIEnchantmentProvider();
    // Every use is handed on to PLAYER_USE_EVENT and then goes on as it would.
    UseItemCallback.EVENT.register((player, world, hand) -> {
      final ItemStack itemStack = player.getStackInHand(hand);
      Events.PlayerEvents.PLAYER_USE_EVENT.emit(new Events.PlayerEvents.PlayerUseEvent(player, itemStack));
      // The result is always pass, whatever the event's listeners did, so the next UseItemCallback
      // listener and then the game still get the use.
      return TypedActionResult.pass(itemStack);
    });
  }
}
