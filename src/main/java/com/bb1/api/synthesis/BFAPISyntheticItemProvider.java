/*
 * Registers each SyntheticItem passed to it as a SyntheticWrappedItem in Registry.ITEM under the
 * synthetic's own identifier. The SyntheticManager routes inputs here when their runtime class is
 * SyntheticItem or a subclass, so a SyntheticBlock reaches this provider as well as the block
 * provider. Both wrappers then sit under the same identifier in the item and block registries, and
 * the wrapped block finds its item by that identifier. The wrapper copies its settings from the
 * derivative item once, at construction. It forwards most of its overridden behaviour to that
 * derivative, but asItem, appendStacks, equals and getDefaultStack stay with the wrapper itself.
 */
package com.bb1.api.synthesis;

import com.bb1.api.Loader;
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
import net.minecraft.item.FoodComponent;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUsageContext;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.screen.slot.Slot;
import net.minecraft.sound.SoundEvent;
import net.minecraft.text.Text;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ClickType;
import net.minecraft.util.Hand;
import net.minecraft.util.Rarity;
import net.minecraft.util.TypedActionResult;
import net.minecraft.util.UseAction;
import net.minecraft.util.collection.DefaultedList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

/**
 * BFAPI SyntheticItemProvider
 *
 * @see SyntheticProvider
 * @see BFAPISyntheticBlockProvider
 */
public final class BFAPISyntheticItemProvider implements SyntheticProvider<SyntheticItem> {

    /*
     * Constructors
     */

    public BFAPISyntheticItemProvider() {
        // Registering with the singleton lets the manager offer matching inputs to this provider.
        // This provider also satisfies the wrapped block's constructor check for an item-capable
        // provider, so blocks can be wrapped only once a provider like this one is known to the
        // manager.
        SyntheticManager.getInstance().registerProvider(this);
    }

    /*
     * Provider Methods
     */

    @Override
    public @NotNull String getProviderName() {
        // The simple class name also becomes part of the logger name built by getProviderLogger,
        // so debug lines appear under "SyntheticProvider | BFAPISyntheticItemProvider".
        return this.getClass().getSimpleName();
    }

    /*
     * SyntheticProvider Methods
     */

    @Override
    public void registerSynthetic(SyntheticItem syntheticObject) {
        /* The synthetic is registered as a wrapped item under its identifier */
        Registry.register(
                Registry.ITEM,
                syntheticObject.getSyntheticIdentifier(),
                new SyntheticWrappedItem(syntheticObject));
        // This logs only when the loader config has debug mode on. Registry.register has already
        // run at this point, so the message follows a successful registration.
        if (Loader.CONFIG.debugMode) getProviderLogger().info("Registered the SyntheticItem " + syntheticObject.getSyntheticIdentifier());
    }

    /**
     * The manager compares this class against each input's runtime class with isAssignableFrom.
     */
    @Override
    public Class<SyntheticItem> getRegisterableClass() {
        // SyntheticItem matches both SyntheticItem and SyntheticBlock inputs. It also makes
        // isAssignableFrom(SyntheticItem.class) true, which the wrapped block's constructor
        // checks.
        return SyntheticItem.class;
    }

    /*
     * Classes
     */

    /**
     * The SyntheticWrappedItem! Used to wrap all SyntheticItems into a visible Item.
     *
     * @see WrappedSyntheticObject
     * @see Item
     * @see SyntheticItem
     */
    public static class SyntheticWrappedItem extends Item implements WrappedSyntheticObject<SyntheticItem> {

        /** The reference to the SyntheticItem. This item CANNOT be `null`. */
        protected final @NotNull SyntheticItem syntheticItem;
        /** The reference to the Derivative Item. This item CANNOT be `null`. */
        protected final @NotNull Item item;

        /**
         * Settings are cloned from the derivative item, and every behaviour overridden below is
         * forwarded to that same derivative, save equality and the stacks made of this item.
         */
        public SyntheticWrappedItem(
           @NotNull SyntheticItem syntheticItem
        ) {
            // The call to super must come first, so the settings are built by a static helper that
            // reads only the synthetic, never this object's fields.
            super(cloneFrom(syntheticItem));
            this.syntheticItem = syntheticItem;
            // For a SyntheticBlock made with its three-argument constructor, this is the
            // derivative block's asItem(), so the wrapper's behaviour follows the block's own
            // item.
            this.item = this.syntheticItem.getDerivativeItem();
        }

        /**
         * The helper copies stack size, rarity, group, food, recipe remainder, durability and fire
         * resistance from the derivative into fresh Settings.
         */
        private static final Settings cloneFrom(
                @NotNull SyntheticItem syntheticItem
        ) {
            Item item = syntheticItem.getDerivativeItem();
            // Rarity is read with ItemStack.EMPTY, so the copied setting is the empty-stack
            // answer. Per-stack rarity still comes from the forwarded getRarity. Copying the group
            // places the wrapper in the derivative's creative tab.
            Settings settings = new Settings()
                    .maxCount(item.getMaxCount())
                    .rarity(item.getRarity(ItemStack.EMPTY))
                    .group(item.getGroup())
                    .food(item.getFoodComponent())
                    .recipeRemainder(item.getRecipeRemainder());
            // Settings.maxDamage() also sets the max count to 1, so it is only called for a
            // damageable derivative, whose max count is 1 already.
            if (item.getMaxDamage() > 0) settings.maxDamage(item.getMaxDamage());
            // fireproof() is applied only when the derivative is fireproof; otherwise the settings
            // are returned unchanged.
            return item.isFireproof() ? settings.fireproof() : settings;
        }

        @Override
        public SyntheticItem getWrappedSyntheticObject() {
            // This hands back the SyntheticItem given to the constructor, which the wrapper keeps
            // for as long as it exists.
            return syntheticItem;
        }

        /**
         * The group was copied in cloneFrom, so this lists the wrapper's own stack in the
         * derivative's tab, rather than the derivative's stacks.
         */
        @Override
        public void appendStacks(ItemGroup group, DefaultedList<ItemStack> stacks) {
            // The wrapper lists its own stack for the group it copied from the derivative.
            super.appendStacks(group, stacks);
        }

        @Override
        public void appendTooltip(ItemStack stack, World world, List<Text> tooltip, TooltipContext context) {
            // The stack passed on is a stack of the wrapper, so the derivative builds its tooltip
            // from the wrapper stack's data.
            item.appendTooltip(stack, world, tooltip, context);
        }

        @Override
        public Item asItem() {
            // Returning the wrapper rather than the derivative keeps stacks and item lookups
            // pointing at the registered wrapper.
            return this;
        }

        @Override
        public boolean canBeNested() {
            return item.canBeNested();
        }

        @Override
        public boolean canMine(BlockState state, World world, BlockPos pos, PlayerEntity miner) {
            return item.canMine(state, world, pos, miner);
        }

        @Override
        public boolean canRepair(ItemStack stack, ItemStack ingredient) {
            return item.canRepair(stack, ingredient);
        }

        @Override
        public boolean damage(DamageSource source) {
            return item.damage(source);
        }

        @Override
        public boolean equals(Object obj) {
            // Unlike most overrides here, equality is left to the superclass and is not forwarded
            // to the derivative.
            return super.equals(obj);
        }

        @Override
        public ItemStack finishUsing(ItemStack stack, World world, LivingEntity user) {
            return item.finishUsing(stack, world, user);
        }

        @Override
        public Multimap<EntityAttribute, EntityAttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
            return item.getAttributeModifiers(slot);
        }

        @Override
        public ItemStack getDefaultStack() {
            // Item's default stack is built from this item, so the result is a stack of the
            // wrapper. Forwarding here would yield the derivative instead.
            return super.getDefaultStack();
        }

        @Override
        public SoundEvent getDrinkSound() {
            return item.getDrinkSound();
        }

        @Override
        public SoundEvent getEatSound() {
            return item.getEatSound();
        }

        @Override
        public int getEnchantability() {
            return item.getEnchantability();
        }

        @Override
        public SoundEvent getEquipSound() {
            return item.getEquipSound();
        }

        @Override
        public FoodComponent getFoodComponent() {
            // This forwards to the derivative's food component, which is the same component copied
            // into the settings in cloneFrom.
            return item.getFoodComponent();
        }

        @Override
        public int getItemBarColor(ItemStack stack) {
            return item.getItemBarColor(stack);
        }

        @Override
        public int getItemBarStep(ItemStack stack) {
            return item.getItemBarStep(stack);
        }

        @Override
        public int getMaxUseTime(ItemStack stack) {
            return item.getMaxUseTime(stack);
        }

        @Override
        public float getMiningSpeedMultiplier(ItemStack stack, BlockState state) {
            return item.getMiningSpeedMultiplier(stack, state);
        }

        @Override
        public Text getName() {
            // The name and the translation keys below come from the derivative, so the wrapper
            // shows the derivative's name in game.
            return item.getName();
        }

        @Override
        public Text getName(ItemStack stack) {
            return item.getName(stack);
        }

        @Override
        public Rarity getRarity(ItemStack stack) {
            // This per-stack forwarding replaces the empty-stack rarity that was baked into the
            // settings.
            return item.getRarity(stack);
        }

        @Override
        public Optional<TooltipData> getTooltipData(ItemStack stack) {
            return item.getTooltipData(stack);
        }

        @Override
        public String getTranslationKey() {
            return item.getTranslationKey();
        }

        @Override
        public String getTranslationKey(ItemStack stack) {
            return item.getTranslationKey(stack);
        }

        @Override
        public UseAction getUseAction(ItemStack stack) {
            return item.getUseAction(stack);
        }

        @Override
        public boolean hasGlint(ItemStack stack) {
            return item.hasGlint(stack);
        }

        @Override
        public boolean hasRecipeRemainder() {
            return item.hasRecipeRemainder();
        }

        @Override
        public void inventoryTick(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            item.inventoryTick(stack, world, entity, slot, selected);
        }

        @Override
        public boolean isDamageable() {
            // The derivative decides this, and its max damage was also copied into the settings,
            // so both stay consistent.
            return item.isDamageable();
        }

        @Override
        public boolean isEnchantable(ItemStack stack) {
            return item.isEnchantable(stack);
        }

        @Override
        public boolean isFireproof() {
            return item.isFireproof();
        }

        @Override
        public boolean isFood() {
            return item.isFood();
        }

        @Override
        public boolean isItemBarVisible(ItemStack stack) {
            return item.isItemBarVisible(stack);
        }

        @Override
        public boolean isNetworkSynced() {
            // Sync behaviour follows the derivative, together with shouldSyncTagToClient further
            // down.
            return item.isNetworkSynced();
        }

        @Override
        public boolean isSuitableFor(BlockState state) {
            return item.isSuitableFor(state);
        }

        @Override
        public boolean isUsedOnRelease(ItemStack stack) {
            return item.isUsedOnRelease(stack);
        }

        @Override
        public boolean onClicked(ItemStack stack, ItemStack otherStack, Slot slot, ClickType clickType, PlayerEntity player, StackReference cursorStackReference) {
            // Inventory click handling goes to the derivative with the wrapper's stacks, so
            // container behaviour matches the derivative item.
            return item.onClicked(stack, otherStack, slot, clickType, player, cursorStackReference);
        }

        @Override
        public void onCraft(ItemStack stack, World world, PlayerEntity player) {
            item.onCraft(stack, world, player);
        }

        @Override
        public void onItemEntityDestroyed(ItemEntity entity) {
            item.onItemEntityDestroyed(entity);
        }

        @Override
        public boolean onStackClicked(ItemStack stack, Slot slot, ClickType clickType, PlayerEntity player) {
            return item.onStackClicked(stack, slot, clickType, player);
        }

        @Override
        public void onStoppedUsing(ItemStack stack, World world, LivingEntity user, int remainingUseTicks) {
            item.onStoppedUsing(stack, world, user, remainingUseTicks);
        }

        @Override
        public boolean postHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
            return item.postHit(stack, target, attacker);
        }

        @Override
        public boolean postMine(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
            return item.postMine(stack, world, state, pos, miner);
        }

        @Override
        public void postProcessNbt(NbtCompound nbt) {
            item.postProcessNbt(nbt);
        }

        @Override
        public boolean shouldSyncTagToClient() {
            return item.shouldSyncTagToClient();
        }

        @Override
        public void usageTick(World world, LivingEntity user, ItemStack stack, int remainingUseTicks) {
            item.usageTick(world, user, stack, remainingUseTicks);
        }

        @Override
        public TypedActionResult<ItemStack> use(World world, PlayerEntity user, Hand hand) {
            // The derivative's use logic runs on the wrapper's stack in the player's hand.
            // Whatever the derivative returns is passed back unchanged.
            return item.use(world, user, hand);
        }

        @Override
        public ActionResult useOnBlock(ItemUsageContext context) {
            // Block interactions receive the unchanged context, whose stack is the wrapper's.
            return item.useOnBlock(context);
        }

        @Override
        public ActionResult useOnEntity(ItemStack stack, PlayerEntity user, LivingEntity entity, Hand hand) {
            return item.useOnEntity(stack, user, entity, hand);
        }

        @Override
        public String toString() {
            // The text shows the derivative's toString inside the wrapper label, so logs name the
            // item being mimicked.
            return "SyntheticWrappedItem{" + item.toString() + "}";
        }
    }
}
