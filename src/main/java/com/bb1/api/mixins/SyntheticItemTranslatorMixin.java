/*
 * When preview mode is on, this replaces any stack whose item wraps a SyntheticItem before
 * PacketByteBuf writes it. The new stack is a display stack built for the player the packet goes
 * to. Each synthetic identifier's compound is built once and kept in a concurrent map. It is then
 * put into the display stack's tag under SyntheticObject's compound name.
 */
package com.bb1.api.mixins;

import com.bb1.api.Loader;
import com.bb1.api.synthesis.SyntheticItem;
import com.bb1.api.synthesis.SyntheticObject;
import com.bb1.api.synthesis.WrappedSyntheticObject;
import com.bb1.api.utils.Field;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.util.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import xyz.nucleoid.packettweaker.PacketContext;

@Mixin(PacketByteBuf.class)
public class SyntheticItemTranslatorMixin {
  /**
   * This map is keyed by synthetic identifier. Nothing here removes entries, so a compound built
   * once is reused for every later packet.
   */
  private static final Map<Identifier, NbtCompound> COMPOUND_CACHE = new ConcurrentHashMap<Identifier, NbtCompound>();

  @ModifyVariable(method = "writeItemStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/network/PacketByteBuf;", at = @At("HEAD"))
  public ItemStack convertSyntheticItemStack(ItemStack itemStack) {
    // With previewMode false, every stack passes through as it is.
    if (!Loader.CONFIG.previewMode) {
      return itemStack;
    }

    if (itemStack.getItem() instanceof WrappedSyntheticObject<?>) {
      WrappedSyntheticObject<?> wrappedItem = (WrappedSyntheticObject<?>) itemStack.getItem();
      SyntheticObject syntheticObject = wrappedItem.getWrappedSyntheticObject();
      if (syntheticObject instanceof SyntheticItem) {
        SyntheticItem syntheticItem = (SyntheticItem) syntheticObject;
        NbtCompound compound = COMPOUND_CACHE.get(syntheticItem.getSyntheticIdentifier());
        // On a miss, the compound is built and stored, so buildCompound runs when an identifier is
        // first sent.
        if (compound == null) {
          compound = syntheticItem.buildCompound();
          COMPOUND_CACHE.put(syntheticItem.getSyntheticIdentifier(), compound);
        }
        // The display stack depends on the packet's target player, read from PacketContext, and on
        // the original stack.
        ItemStack displayStack = syntheticItem.buildDisplayItemStack(Field.from(PacketContext.get().getTarget()), itemStack);
        NbtCompound displayTag = displayStack.getOrCreateTag();
        displayTag.put(SyntheticObject.getNbtCompoundName(), compound);
        // The tag is set back on the display stack so it carries the added compound.
        displayStack.setTag(displayTag);
        return displayStack;
      }
    }
    // Items that do not wrap a SyntheticItem are left as they are.
    return itemStack;
  }
}
