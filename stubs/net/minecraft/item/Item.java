// Stand-in for Minecraft 1.17's Item: it keeps its settings; every other method has a plain body.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.client.item.TooltipContext;
import net.minecraft.client.item.TooltipData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EquipmentSlot;
import net.minecraft.entity.ItemEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.attribute.EntityAttribute;
import net.minecraft.entity.attribute.EntityAttributeModifier;
import net.minecraft.entity.damage.DamageSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.StackReference;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.screen.slot.Slot;
import net.minecraft.sound.SoundEvent;
import net.minecraft.text.LiteralText;
import net.minecraft.text.Text;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ClickType;
import net.minecraft.util.Hand;
import net.minecraft.util.Rarity;
import net.minecraft.util.TypedActionResult;
import net.minecraft.util.UseAction;
import net.minecraft.util.collection.DefaultedList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item {
  private final Settings settings;

  public Item(Settings settings) {
    this.settings = settings;
  }

  public int getMaxCount() { return settings.maxCount; }
  public int getMaxDamage() { return settings.maxDamage; }
  /**
   * Ignores enchantments here; Minecraft raises an enchanted stack's rarity, COMMON and UNCOMMON
   * to RARE, RARE to EPIC.
   */
  public Rarity getRarity(ItemStack stack) { return settings.rarity; }
  public ItemGroup getGroup() { return settings.group; }
  public FoodComponent getFoodComponent() { return settings.food; }
  public Item getRecipeRemainder() { return settings.recipeRemainder; }
  public boolean isFireproof() { return settings.fireproof; }
  public ItemStack getDefaultStack() { return new ItemStack(this); }
  public Item asItem() { return this; }

  public void appendStacks(ItemGroup group, DefaultedList<ItemStack> stacks) {}
  public void appendTooltip(ItemStack stack, World world, List<Text> tooltip, TooltipContext context) {}
  public boolean canBeNested() { return true; }
  public boolean canMine(BlockState state, World world, BlockPos pos, PlayerEntity miner) { return true; }
  public boolean canRepair(ItemStack stack, ItemStack ingredient) { return false; }
  /**
   * Always true here; Minecraft returns false for fire damage when the item is fireproof.
   */
  public boolean damage(DamageSource source) { return true; }
  /**
   * Returns the stack unchanged even for food; Minecraft has the user eat it.
   */
  public ItemStack finishUsing(ItemStack stack, World world, LivingEntity user) { return stack; }
  public Multimap<EntityAttribute, EntityAttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return ImmutableMultimap.of(); }
  public SoundEvent getDrinkSound() { return null; }
  public SoundEvent getEatSound() { return null; }
  public int getEnchantability() { return 0; }
  public SoundEvent getEquipSound() { return null; }
  public int getItemBarColor(ItemStack stack) { return 0; }
  public int getItemBarStep(ItemStack stack) { return 0; }
  /**
   * Always 0 here, even for food; Minecraft gives food 32 ticks, or 16 for a snack.
   */
  public int getMaxUseTime(ItemStack stack) { return 0; }
  public float getMiningSpeedMultiplier(ItemStack stack, BlockState state) { return 1.0F; }
  /**
   * Literal text of the key here; Minecraft gives translatable text.
   */
  public Text getName() { return new LiteralText(getTranslationKey()); }
  public Text getName(ItemStack stack) { return getName(); }
  public Optional<TooltipData> getTooltipData(ItemStack stack) { return Optional.empty(); }
  /**
   * Fixed here; Minecraft builds the key from the item's registry identifier.
   */
  public String getTranslationKey() { return "item"; }
  public String getTranslationKey(ItemStack stack) { return getTranslationKey(); }
  /**
   * Null here; Minecraft returns EAT for food and NONE otherwise.
   */
  public UseAction getUseAction(ItemStack stack) { return null; }
  /**
   * Always false here; Minecraft returns whether the stack has enchantments.
   */
  public boolean hasGlint(ItemStack stack) { return false; }
  public boolean hasRecipeRemainder() { return settings.recipeRemainder != null; }
  public void inventoryTick(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}
  public boolean isDamageable() { return settings.maxDamage > 0; }
  public boolean isEnchantable(ItemStack stack) { return false; }
  public boolean isFood() { return settings.food != null; }
  public boolean isItemBarVisible(ItemStack stack) { return false; }
  public boolean isNetworkSynced() { return false; }
  public boolean isSuitableFor(BlockState state) { return false; }
  public boolean isUsedOnRelease(ItemStack stack) { return false; }
  public boolean onClicked(ItemStack stack, ItemStack otherStack, Slot slot, ClickType clickType, PlayerEntity player, StackReference cursorStackReference) { return false; }
  public void onCraft(ItemStack stack, World world, PlayerEntity player) {}
  public void onItemEntityDestroyed(ItemEntity entity) {}
  public boolean onStackClicked(ItemStack stack, Slot slot, ClickType clickType, PlayerEntity player) { return false; }
  public void onStoppedUsing(ItemStack stack, World world, LivingEntity user, int remainingUseTicks) {}
  public boolean postHit(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
  public boolean postMine(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) { return false; }
  public void postProcessNbt(NbtCompound nbt) {}
  public boolean shouldSyncTagToClient() { return true; }
  public void usageTick(World world, LivingEntity user, ItemStack stack, int remainingUseTicks) {}
  public TypedActionResult<ItemStack> use(World world, PlayerEntity user, Hand hand) { return TypedActionResult.pass(user.getStackInHand(hand)); }
  public ActionResult useOnBlock(ItemUsageContext context) { return ActionResult.PASS; }
  public ActionResult useOnEntity(ItemStack stack, PlayerEntity user, LivingEntity entity, Hand hand) { return ActionResult.PASS; }

  /** What an item is made with; each setter returns the settings. A damageable item stacks to 1. */
  public static class Settings {
    int maxCount = 64;
    int maxDamage;
    Rarity rarity = Rarity.COMMON;
    ItemGroup group;
    FoodComponent food;
    Item recipeRemainder;
    boolean fireproof;

    public Settings maxCount(int maxCount) {
      if (maxDamage > 0) throw new IllegalStateException("A damageable item cannot stack");
      this.maxCount = maxCount;
      return this;
    }
    public Settings maxDamage(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }
    public Settings rarity(Rarity rarity) { this.rarity = rarity; return this; }
    public Settings group(ItemGroup group) { this.group = group; return this; }
    public Settings food(FoodComponent food) { this.food = food; return this; }
    public Settings recipeRemainder(Item recipeRemainder) { this.recipeRemainder = recipeRemainder; return this; }
    public Settings fireproof() { this.fireproof = true; return this; }
  }
}
