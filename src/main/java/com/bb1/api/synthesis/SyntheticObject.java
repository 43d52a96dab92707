package com.bb1.api.synthesis;

import com.bb1.api.managers.Registerable;
import com.bb1.api.utils.Inputs;

import net.minecraft.nbt.NbtCompound;
import net.minecraft.util.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * The SyntheticObject interface.
 * SyntheticBlocks and SyntheticItems fall underneath this category.
 * This interface is used by SyntheticManager to register other classes.
 *
 * @see SyntheticItem
 * @see SyntheticBlock
 * @see Registerable
 */
public interface SyntheticObject extends Registerable {

    /**
     * Registers to the SyntheticManager.
     */
    @Override
    default void register() {
        // Wraps this object in an Input and hands it to the singleton manager, which dispatches it
        // to the matching providers.
        SyntheticManager.getInstance().register(Inputs.Input.from(this));
    }

    /**
     * @return The class that the SyntheticItem is derived from.
     */
    @NotNull Class<?> getSyntheticOrigin();

    /**
     * @return The identifier of this SyntheticItem.
     */
    @NotNull Identifier getSyntheticIdentifier();

    /*
     * NBT Data
     */

    /**
     * @return The NBT Compound Name of any SyntheticObject
     */
    static @NotNull String getNbtCompoundName() {
        // One tag name is shared by all synthetics, whatever their type.
        return "Synthetic";
    }

    /**
     * Builds an NbtCompound from a SyntheticObject.
     *
     * @return The NbtCompound that holds information about this object.
     */
    default @NotNull NbtCompound buildCompound() {
        // The base layout is ClassInfo, holding the class and origin strings, plus
        // syntheticIdentifier. Example: identifier mod:foo is stored as "mod:foo", and an item's
        // origin as "class net.minecraft.item.Item".
        NbtCompound compound = new NbtCompound();
        NbtCompound classInfo = new NbtCompound();
        {
            classInfo.putString("class", this.getClass().toString());
            classInfo.putString("origin", this.getSyntheticOrigin().toString());
        }
        compound.put("ClassInfo", classInfo);
        compound.putString("syntheticIdentifier", this.getSyntheticIdentifier().toString());
        return compound;
    }
}
