/*
 * Adds BFAPI enchantments to an item's lore as the item is written into a packet. The hook runs at
 * the start of PacketByteBuf.writeItemStack and may swap in a different stack. The lore goes on a
 * stack rebuilt from the original's NBT, not on the original. That stack also gets a marker
 * boolean, so the top check passes it through on any later write.
 */
package com.bb1.api.mixins;

import com.bb1.api.enchantments.BFAPIEnchantmentProvider;
import com.bb1.api.utils.EnchantmentUtils;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.NbtElement;
import net.minecraft.nbt.NbtList;
import net.minecraft.nbt.NbtString;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.text.LiteralText;
import net.minecraft.text.Style;
import net.minecraft.text.Text;
import net.minecraft.util.Formatting;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(PacketByteBuf.class)
public class EnchantmentDisplayerMixin {
	/**
	 * Lore lines get one of these two styles: red for curses, gray for the rest, both with italic
	 * switched off.
	 */
	private static final Style DEFAULT = Style.EMPTY.withItalic(false).withColor(Formatting.GRAY);
	private static final Style CURSE = Style.EMPTY.withItalic(false).withColor(Formatting.RED);
	
	@ModifyVariable(method = "writeItemStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/network/PacketByteBuf;", at = @At("HEAD"))
	public ItemStack injectItemStack(ItemStack itemStack){
		// Stacks with no enchantments, or that already carry the marker, are written as they are.
		if(itemStack.getEnchantments().isEmpty() || itemStack.getOrCreateTag().contains("EnchantmentDisplayerMixin")) {
			return itemStack;
		}
		
		// Rebuilding from the written NBT gives a separate stack to put the lore on.
		ItemStack clonedItemStack = ItemStack.fromNbt(itemStack.writeNbt(new NbtCompound()));
		NbtCompound displayTag = clonedItemStack.getOrCreateSubTag("display");
		NbtElement loreElement = displayTag.contains("Lore") ? displayTag.get("Lore") : new NbtList();
		
		
		// A missing Lore list starts empty; a Lore entry that is not a list leaves the stack as
		// it came.
		if(loreElement != null && loreElement instanceof NbtList) {
			NbtList loreList = (NbtList) loreElement;
			
			for(NbtElement nbtElement : clonedItemStack.getEnchantments()) {
				if(!(nbtElement instanceof NbtCompound)) {
					continue;
				}
				
				NbtCompound nbtCompound = (NbtCompound) nbtElement;
				Enchantment enchantment = EnchantmentUtils.getEnchantment(nbtCompound);
				
				int level = EnchantmentUtils.getLevelOfEnchantmentFrom(clonedItemStack, enchantment);
				
				// A line is added only for enchantments wrapped by BFAPIEnchantmentProvider that
				// have a level above zero. All others are skipped.
				if(level <= 0 || !(enchantment instanceof BFAPIEnchantmentProvider.MinecraftEnchantment)) {
					continue;
				}
								
				// Each line goes in at index 0, so the new lines sit above any existing lore in
				// reverse enchantment order. For example, enchantments A then B give lore B, A,
				// then the old lines. The text is the inner enchantment's name for that level.
				loreList.add(0, NbtString.of(Text.Serializer.toJson(new LiteralText("").setStyle(enchantment.isCursed() ? CURSE : DEFAULT).append(((BFAPIEnchantmentProvider.MinecraftEnchantment) enchantment).getInner().getName(clonedItemStack, level)))));
			}
			
			displayTag.put("Lore", loreList);
			// The list is stored back because a newly created Lore list is not yet in the display
			// tag.
			clonedItemStack.getOrCreateTag().putBoolean("EnchantmentDisplayerMixin", true);
			
			return clonedItemStack;
		}
		
		return itemStack;
	}
}
