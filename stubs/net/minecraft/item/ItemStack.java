// Stand-in for Minecraft 1.17's ItemStack: an item, a count and a tag, written to NBT as id, Count and tag.
package net.minecraft.item;

import net.minecraft.nbt.NbtCompound;
import net.minecraft.nbt.NbtList;
import net.minecraft.util.Identifier;
import net.minecraft.util.registry.Registry;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null);

  private final Item item;
  private int count = 1;
  private NbtCompound tag;

  public ItemStack(Item item) {
    this.item = item;
  }

  /**
   * Null for EMPTY here; Minecraft returns Items.AIR for an empty stack.
   */
  public Item getItem() {
    return item;
  }

  public NbtCompound getTag() {
    return tag;
  }

  public void setTag(NbtCompound tag) {
    this.tag = tag;
  }

  public NbtCompound getOrCreateTag() {
    if (tag == null) tag = new NbtCompound();
    return tag;
  }

  public NbtCompound getOrCreateSubTag(String key) {
    if (!(getOrCreateTag().get(key) instanceof NbtCompound)) tag.put(key, new NbtCompound());
    return tag.getCompound(key);
  }

  /** The tag's Enchantments list, empty when there is none. */
  public NbtList getEnchantments() {
    return tag == null ? new NbtList() : tag.getList("Enchantments", 10);
  }

  public NbtCompound writeNbt(NbtCompound nbt) {
    nbt.putString("id", String.valueOf(Registry.ITEM.getId(item)));
    // Written as an int here; Minecraft writes Count as a byte.
    nbt.putInt("Count", count);
    if (tag != null) nbt.put("tag", tag.copy());
    return nbt;
  }

  public static ItemStack fromNbt(NbtCompound nbt) {
    ItemStack stack = new ItemStack(Registry.ITEM.get(new Identifier(nbt.getString("id"))));
    stack.count = nbt.getInt("Count");
    if (nbt.contains("tag")) stack.tag = nbt.getCompound("tag").copy();
    return stack;
  }
}
