package com.bb1.api.synthesis;

import com.bb1.api.utils.Field;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.util.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * The SyntheticBlock class. A Block is what it looks like, a mimicry of another Block.
 * All SyntheticBlocks should derive from a Block, however, this can be changed with implementation.
 *
 * @see SyntheticItem
 * @see SyntheticObject
 * @see Block
 */
public class SyntheticBlock extends SyntheticItem implements SyntheticObject {

    /*
     * Fields
     */

    /** The reference to the Derivative Block. This block CANNOT be `null`. */
    protected final Block derivativeBlock;
    /** The reference to the Display Block. Defaults to dirt when none is given. */
    protected final Block displayBlock;

    /*
     * Constructors
     */

    public SyntheticBlock(
            @NotNull Block derivativeBlock,
            @Nullable Block displayBlock,
            @NotNull Identifier identifier
    ) {
        // The display block falls back to dirt before its item is taken, so super receives the
        // dirt item when displayBlock is null. Example: (stone, null, id) gives display block
        // dirt, display item dirt's item, and derivative item stone's item.
        super(derivativeBlock.asItem(), (displayBlock == null ? Blocks.DIRT : displayBlock).asItem(), identifier);
        this.derivativeBlock = derivativeBlock;
        this.displayBlock = displayBlock == null ? Blocks.DIRT : displayBlock;
    }

    public SyntheticBlock(
            @NotNull Block derivativeBlock,
            @Nullable Block displayBlock,
            @NotNull Identifier identifier,
            @NotNull Item derivativeItem,
            @Nullable Item displayItem
    ) {
        // Here the display item comes only from displayItem. A null one becomes a stick in
        // SyntheticItem, even when a display block is given.
        super(derivativeItem, displayItem, identifier);
        this.derivativeBlock = derivativeBlock;
        this.displayBlock = displayBlock == null ? Blocks.DIRT : displayBlock;
    }

    /*
     * Block
     */

    /**
     * @return The derivative block.
     */
    public @NotNull Block getDerivativeBlock() {
        return this.derivativeBlock;
    }

    /**
     * @return The display block from the Block.
     */
    public @NotNull Block getDisplayBlock() {
        return this.displayBlock;
    }

    /**
     * Builds a display BlockState based off of the parameters sent in.
     * By default this is the default state of the display block.
     *
     * @param holder The entity holding the block.
     * @param blockState The current BlockState.
     * @return The BlockState displayed for this SyntheticBlock.
     */
    public @NotNull BlockState buildDisplayBlockState(@NotNull Field<Entity> holder, @NotNull BlockState blockState) {
        // holder and blockState are ignored here. Subclasses can override this to vary the state
        // shown.
        return this.getDisplayBlock().getDefaultState();
    }


    /*
     * SyntheticObject
     */

    @Override
    public Class<?> getSyntheticOrigin() {
        return Block.class;
    }

    @Override
    public NbtCompound buildCompound() {
        // Adds a BlockInfo tag to the item compound, holding derivative and display entries. Each
        // entry stores the block's class and its default state as strings.
        NbtCompound compound = super.buildCompound();

        NbtCompound blockInfo = new NbtCompound();
        {
            NbtCompound derivative = new NbtCompound();
            // Class.toString() prefixes "class ", e.g. "class net.minecraft.block.Block".
            derivative.putString("class", this.getDerivativeBlock().getClass().toString());
            derivative.putString("state", this.getDerivativeBlock().getDefaultState().toString());

            blockInfo.put("derivative", derivative);
        }
        {
            NbtCompound display = new NbtCompound();
            display.putString("class", this.getDisplayBlock().getClass().toString());
            display.putString("state", this.getDisplayBlock().getDefaultState().toString());
            blockInfo.put("display", display);
        }
        compound.put("BlockInfo", blockInfo);

        return compound;
    }
}
