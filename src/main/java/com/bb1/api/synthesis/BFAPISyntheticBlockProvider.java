package com.bb1.api.synthesis;

import com.bb1.api.Loader;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.entity.BlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.collection.DefaultedList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

/**
 * BFAPI SyntheticBlockProvider
 *
 * @see SyntheticProvider
 * @see BFAPISyntheticItemProvider
 */
public final class BFAPISyntheticBlockProvider implements SyntheticProvider<SyntheticBlock> {

    /*
     * Constructors
     */

    public BFAPISyntheticBlockProvider() {
        // Constructing the provider is all it takes to register it with the singleton
        // SyntheticManager.
        SyntheticManager.getInstance().registerProvider(this);
    }

    /*
     * Provider Methods
     */

    @Override
    public @NotNull String getProviderName() {
        return this.getClass().getSimpleName();
    }

    /*
     * SyntheticProvider Methods
     */

    @Override
    public void registerSynthetic(SyntheticBlock syntheticObject) {
        /* The block is registered as a wrapped block under its identifier; its item comes from an item provider */
        Registry.register(
                Registry.BLOCK,
                syntheticObject.getSyntheticIdentifier(),
                new SyntheticWrappedBlock(syntheticObject));
        if (Loader.CONFIG.debugMode) getProviderLogger().info("Registered the SyntheticBlock " + syntheticObject.getSyntheticIdentifier());
    }

    /**
     * The manager matches this class against each input's runtime class to decide whether this
     * provider receives that input.
     */
    @Override
    public Class<SyntheticBlock> getRegisterableClass() {
        return SyntheticBlock.class;
    }

    /**
     * The SyntheticWrappedBlock! Used to wrap all SyntheticBlocks into a visible Block.
     *
     * @see WrappedSyntheticObject
     * @see Block
     * @see SyntheticBlock
     */
    public static class SyntheticWrappedBlock extends Block implements WrappedSyntheticObject<SyntheticBlock> {

        /*
         * Fields
         */

        /** The reference to the SyntheticBlock. This block CANNOT be `null`. */
        protected final @NotNull SyntheticBlock syntheticBlock;
        /** The reference to the Derivative Block. This block CANNOT be `null`. */
        protected final @NotNull Block block;
        /** The Item instance, retrieved from Registry.ITEM by the synthetic identifier. */
        protected @NotNull Item item;

        /*
         * Constructors
         */

        /**
         * Constructs a SyntheticWrappedBlock.
         * <p>Throws:
         * IllegalStateException - When no provider is able to create an item for this block.
         * </p>
         *
         * @param syntheticBlock The SyntheticBlock used as a source.
         */
        public SyntheticWrappedBlock(
                @NotNull SyntheticBlock syntheticBlock
        ) {
            // Block settings are copied from the derivative block. They must be passed to super
            // before any field of this block can be assigned.
            super(FabricBlockSettings.copyOf(syntheticBlock.getDerivativeBlock()));

            /* Fill out the data */
            this.syntheticBlock = syntheticBlock;
            this.block = syntheticBlock.getDerivativeBlock();

            /* Find out how this block can have items */
            boolean prov = false;
            // An item can only come from a provider that is not just listening and whose
            // registerable class accepts a SyntheticItem. Without one, construction fails here
            // instead of waiting on the registry below.
            for (SyntheticProvider<?> provider : SyntheticManager.getInstance().getProviders()) {
                if (!provider.justListening() && provider.getRegisterableClass().isAssignableFrom(SyntheticItem.class)) {
                    prov = true;
                    break;
                }
            }
            if (!prov) throw new IllegalStateException("There is no way an item could be created, please enable BFAPISyntheticItemProvider or custom provider.");

            /* While item == null && prov, try and retrieve it out of Registry.ITEM */
            while (prov && item == null) {
                // Registry.ITEM is defaulted, so this gives air when the item is not registered
                // yet; asItem() then looks it up again.
                item = Registry.ITEM.get(syntheticBlock.getSyntheticIdentifier());
            }
        }

        /*
         * WrappedSyntheticObject
         */

        @Override
        public SyntheticBlock getWrappedSyntheticObject() {
            return syntheticBlock;
        }

        /*
         * Block
         */

        @Override
        public void addStacksForDisplay(ItemGroup group, DefaultedList<ItemStack> list) {
            // The derivative block, not this wrapper, decides what is listed for the group.
            block.addStacksForDisplay(group, list);
        }

        @Override
        public void afterBreak(World world, PlayerEntity player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack stack) {
            block.afterBreak(world, player, pos, state, blockEntity, stack);
        }

        /**
         * Returns the item registered under the same identifier. While it is still air, it is
         * looked up again, as the item may be registered after this block.
         */
        @Override
        public Item asItem() {
            if (item == Items.AIR) item = Registry.ITEM.get(syntheticBlock.getSyntheticIdentifier());
            return item;
        }

        protected Block asBlock() {
            return this;
        }

        /*
         * Object
         */

        @Override
        public String toString() {
            return "SyntheticWrappedBlock{" + block.toString() + "}";
        }
    }
}
