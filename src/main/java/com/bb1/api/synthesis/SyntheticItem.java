package com.bb1.api.synthesis;

import com.bb1.api.utils.Field;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.util.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * The SyntheticItem class. An Item is what it looks like, a mimicry of another Item.
 * All SyntheticItems should derive from an Item, however, this can be changed with implementation.
 *
 * @see SyntheticObject
 * @see Item
 */
public class SyntheticItem implements SyntheticObject {

    /*
     * Fields
     */

    /** The reference to the Derivative Item. This item CANNOT be `null`. */
    protected final Item derivativeItem;
    /** The reference to the Display Item. Defaults to a stick when none is given. */
    protected final Item displayItem;
    /** The identifier used for this Synthetic. */
    protected final Identifier identifier;

    /*
     * Constructor
     */

    public SyntheticItem(@NotNull Item derivativeItem, @Nullable Item displayItem, @NotNull Identifier identifier) {
        // derivativeItem is not null-checked here. A null value fails later, when a wrapper copies
        // its settings.
        this.derivativeItem = derivativeItem;
        // A null display item becomes a stick.
        this.displayItem = displayItem == null ? Items.STICK : displayItem;
        this.identifier = identifier;
    }

    /*
     * Item
     */

    /**
     * @return The derivative item.
     */
    public @NotNull Item getDerivativeItem() {
        return this.derivativeItem;
    }

    /**
     * @return The display item from the SyntheticItem.
     */
    public @NotNull Item getDisplayItem() {
        return this.displayItem;
    }

    /**
     * Builds a display ItemStack based off of the parameters sent in.
     * By default this is the default stack of the display item.
     *
     * @param holder The entity holding the ItemStack.
     * @param itemStack The current ItemStack. (Read-only)
     * @return The ItemStack displayed when trying to display the passed SyntheticItem.
     */
    public @NotNull ItemStack buildDisplayItemStack(@NotNull Field<Entity> holder, @NotNull ItemStack itemStack) {
        // holder and itemStack are ignored here. The result is always a fresh default stack of the
        // display item.
        return this.getDisplayItem().getDefaultStack();
    }

    /*
     * SyntheticObject
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getSyntheticOrigin() {
        return Item.class;
    }

    @Override
    public NbtCompound buildCompound() {
        // Adds ItemInfo with derivative and display entries, each holding the item's class string
        // and its default stack written as NBT. SyntheticBlock builds its compound on top of this
        // one.
        NbtCompound compound = SyntheticObject.super.buildCompound();

        NbtCompound itemInfo = new NbtCompound();
        {
            NbtCompound derivative = new NbtCompound();
            derivative.putString("class", this.getDerivativeItem().getClass().toString());
            // writeNbt fills the given empty compound with the default stack's item id and count.
            derivative.put("nbt", this.getDerivativeItem().getDefaultStack().writeNbt(new NbtCompound()));

            itemInfo.put("derivative", derivative);
        }
        {
            NbtCompound display = new NbtCompound();
            display.putString("class", this.getDisplayItem().getClass().toString());
            display.put("nbt", this.getDisplayItem().getDefaultStack().writeNbt(new NbtCompound()));
            itemInfo.put("display", display);
        }
        compound.put("ItemInfo", itemInfo);

        return compound;
    }

    /**
     * @return The identifier of this SyntheticItem.
     */
    @Override
    public @NotNull Identifier getSyntheticIdentifier() {
        return this.identifier;
    }
}
