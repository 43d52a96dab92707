// Stand-in for Fabric API's UseItemCallback: the first listener that does not pass decides the use.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.TypedActionResult;
import net.minecraft.world.World;

public interface UseItemCallback {
  Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, world, hand) -> {
    for (UseItemCallback listener : listeners) {
      TypedActionResult<ItemStack> result = listener.interact(player, world, hand);
      if (result.getResult() != ActionResult.PASS) return result;
    }
    return TypedActionResult.pass(ItemStack.EMPTY);
  });

  TypedActionResult<ItemStack> interact(PlayerEntity player, World world, Hand hand);
}
