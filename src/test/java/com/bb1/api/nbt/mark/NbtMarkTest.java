/*
 * Checks that using a stack runs its NbtMarks through Loader's UseItemCallback. With cursed
 * blocked in the config, a stack listing unknown, cursed and glow must run only glow, with that
 * player and that stack, and the callback must still pass.
 */
package com.bb1.api.nbt.mark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.bb1.api.utils.Field;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.StandInHost;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.NbtList;
import net.minecraft.nbt.NbtString;
import net.minecraft.server.network.ServerPlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NbtMarkTest {
  /**
   * Records the name, player and stack of each onUse call, in call order.
   */
  private static final List<Object> USES = new ArrayList<>();

  @BeforeAll
  static void start() throws Exception {
    Path file = Paths.get("config", "bfapi.json");
    Files.createDirectories(file.getParent());
    // Only blockedMarks is given, so load fills the other keys with their defaults.
    Files.writeString(file, "{\"blockedMarks\": [\"cursed\"]}");
    StandInHost.launch();
    // Both marks are registered after launch and reach the providers through onInput, where
    // isBlocked stops cursed.
    NbtMarkManager.getInstance().register(mark("cursed"));
    NbtMarkManager.getInstance().register(mark("glow"));
  }

  private static NbtMark mark(String name) {
    return new NbtMark() {
      @Override
      public String getName() {
        return name;
      }

      @Override
      public boolean onUse(Field<PlayerEntity> player, ItemStack itemStack) {
        USES.add(name);
        USES.add(player.get());
        USES.add(itemStack);
        // Reports the use handled, which by NbtMark's contract stops any later mark on the stack;
        // glow is last here, so nothing is skipped.
        return true;
      }
    };
  }

  @Test
  void usingAMarkedStackRunsItsMark() {
    NbtList marks = new NbtList();
    // A name with no registered mark, which must be passed over without error.
    marks.add(NbtString.of("unknown"));
    marks.add(NbtString.of("cursed"));
    marks.add(NbtString.of("glow"));
    ItemStack stack = new ItemStack(Items.STICK);
    stack.getOrCreateTag().put(NbtMarkManager.getNbtListName(), marks);
    PlayerEntity player = new ServerPlayerEntity();
    player.setStackInHand(Hand.OFF_HAND, stack);

    // Calls the same invoker the game would use. PASS shows that every listener, Loader's
    // included, passed even though a mark handled the use.
    assertEquals(ActionResult.PASS, UseItemCallback.EVENT.invoker().interact(player, null, Hand.OFF_HAND).getResult());
    // Exactly one onUse call, for glow: the unknown name and the blocked cursed mark add nothing.
    assertEquals(List.of("glow", player, stack), USES);
  }
}
