/*
 * Keeps a table from names to marks and, on each player use event, runs the marks named in the
 * used item's NBT list. The constructor registers the instance with the NbtMarkManager singleton.
 * It also subscribes markCheck to the use event, so each new instance adds its own listener.
 */
package com.bb1.api.nbt.mark;

import com.bb1.api.events.Events;
import com.bb1.api.utils.Field;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.NbtElement;
import net.minecraft.nbt.NbtString;

import org.jetbrains.annotations.NotNull;

public class BFAPINbtMarkProvider implements NbtMarkProvider {
  
  private final NbtMarkManager manager = NbtMarkManager.getInstance();
  /**
   * Registering a mark under a name already in the table replaces the earlier mark.
   */
  private final Map<String, NbtMark> nbtMarks = new HashMap<>();

  public BFAPINbtMarkProvider() {
    this.manager.registerProvider(this);
    Events.PlayerEvents.PLAYER_USE_EVENT.register(
        event -> this.markCheck(event.getPlayerEntity(), event.getItemStack()));
  }

  @Override
  @NotNull
  public String getProviderName() {
    return "BFAPINbtMarkProvider";
  }
  
  @Override
  public void registerMark(@NotNull NbtMark nbtMark) {
    this.nbtMarks.put(nbtMark.getName(), nbtMark);
  }

  /**
   * Marks are tried in list order, and an item with no tag, no list or no known names gives false.
   */
  public boolean markCheck(@NotNull PlayerEntity player, @NotNull ItemStack itemStack) {
    final NbtCompound tag = itemStack.getTag();
    if (tag == null) {
      return false;
    }

    boolean marked = false;
    // Only string entries are read. Unknown names are skipped.
    for (NbtElement nbtElement : tag.getList(NbtMarkManager.getNbtListName(), NbtElement.STRING_TYPE)) {
      // Once a mark's onUse returns true, the loop stops here and no later mark runs, so the
      // result is true.
      if (marked) {
        break;
      }

      if (nbtElement instanceof NbtString) {
        final NbtString nbtString = (NbtString) nbtElement;
        final NbtMark nbtMark = nbtMarks.get(nbtString.asString());
        if (nbtMark != null) {
          marked = nbtMark.onUse(Field.from(player), itemStack);
        }
      }
    }

    return marked;
  }

}
