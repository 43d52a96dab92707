/*
 * Registers two CustomEnchantments after launch, then sends stacks through a PacketByteBuf and
 * checks what comes back. The copy that is read back gains a display Lore line built from getName
 * at the entry's level, gray or red by the curse flag. The sender's stack is left unchanged, a
 * second trip adds no second line, and a stack with no enchantments comes back as it went.
 */
package com.bb1.api.enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.fabricmc.loader.StandInHost;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.NbtElement;
import net.minecraft.nbt.NbtList;
import net.minecraft.network.PacketByteBuf;
import net.minecraft.text.LiteralText;
import net.minecraft.text.Text;
import net.minecraft.util.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantmentTest {

  @BeforeAll
  static void start() throws Exception {
    // Deleting the config makes load write the defaults, so nothing stays blocked by a file left
    // by another test.
    Files.deleteIfExists(Paths.get("config", "bfapi.json"));
    StandInHost.launch();
    // Registered after launch, so they reach the already kept BFAPIEnchantmentProvider through
    // onInput and are in Registry.ENCHANTMENT before any test runs.
    EnchantmentManager.getInstance().register(enchantment("test:venom", false));
    EnchantmentManager.getInstance().register(enchantment("test:doom", true));
  }

  private static CustomEnchantment enchantment(String id, boolean cursed) {
    return new CustomEnchantment() {
      @Override
      public Identifier getIdentifier() {
        return new Identifier(id);
      }

      @Override
      public Text getName(ItemStack itemStack, int level) {
        // The text is the id, a space and the level, for example test:venom 2, which the lore
        // assertions look for.
        return new LiteralText(id + " " + level);
      }

      @Override
      public boolean isCursed() {
        return cursed;
      }
    };
  }

  private static ItemStack enchanted(String id) {
    NbtCompound entry = new NbtCompound();
    entry.putString("id", id);
    // Level 2 is the value getName receives, hence test:venom 2 in the expected lore.
    entry.putInt("lvl", 2);
    NbtList enchantments = new NbtList();
    enchantments.add(entry);
    ItemStack stack = new ItemStack(Items.STICK);
    // Enchantments is the tag key that ItemStack.getEnchantments reads.
    stack.getOrCreateTag().put("Enchantments", enchantments);
    return stack;
  }

  private static ItemStack sent(ItemStack stack) {
    // One write and one read of the same buffer; the lore is checked on the stack read back.
    return new PacketByteBuf().writeItemStack(stack).readItemStack();
  }

  @Test
  void customEnchantmentShowsOnceAsALoreLine() {
    ItemStack stack = enchanted("test:venom");
    // A snapshot of the sender's NBT taken before sending, used to show that writing leaves the
    // original without the lore.
    String before = stack.writeNbt(new NbtCompound()).toString();

    ItemStack received = sent(stack);
    assertEquals(before, stack.writeNbt(new NbtCompound()).toString());
    NbtList lore = received.getTag().getCompound("display").getList("Lore", NbtElement.STRING_TYPE);
    // One JSON text line with italic off, colour gray and the getName text as its only extra.
    assertEquals("[\"{\\\"text\\\":\\\"\\\",\\\"italic\\\":false,\\\"color\\\":\\\"gray\\\",\\\"extra\\\":[{\\\"text\\\":\\\"test:venom 2\\\"}]}\"]",
        lore.toString());
    // Sending the copy that already has its lore must still leave exactly one line.
    assertEquals(1, sent(received).getTag().getCompound("display").getList("Lore", NbtElement.STRING_TYPE).size());
  }

  @Test
  void cursedLinesAreRedAndUnenchantedStacksGoOutUnchanged() {
    // The same layout as above, but a cursed enchantment's line is red instead of gray.
    assertEquals("[\"{\\\"text\\\":\\\"\\\",\\\"italic\\\":false,\\\"color\\\":\\\"red\\\",\\\"extra\\\":[{\\\"text\\\":\\\"test:doom 2\\\"}]}\"]",
        sent(enchanted("test:doom")).getTag().getCompound("display").getList("Lore", NbtElement.STRING_TYPE).toString());
    // A plain stick must come back with only id and Count, with no tag added.
    assertEquals("{id:\"minecraft:stick\",Count:1}", sent(new ItemStack(Items.STICK)).writeNbt(new NbtCompound()).toString());
  }
}
