package com.bb1.api.synthesis;

import com.bb1.api.providers.Provider;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The SyntheticProvider interface.
 * This interface allows custom implementation for how Item/Block Synthetics are created.
 * <p>
 * It's preferable to use the SyntheticWrappedItem or SyntheticWrappedBlock, but we provide a way to implement as your own.
 * </p>
 * <p>
 * The SyntheticProvider registers Synthetic objects to Items/Blocks.
 * </p>
 *
 * @see Provider
 * @see SyntheticManager
 * @see SyntheticObject
 * @see BFAPISyntheticItemProvider
 * @see BFAPISyntheticBlockProvider
 */
public interface SyntheticProvider<S extends SyntheticObject> extends Provider {

    /**
     * @return The Logger created for this provider, named after the provider.
     */
    @Override
    default Logger getProviderLogger() {
        // The logger name carries a fixed prefix, e.g. "SyntheticProvider |
        // BFAPISyntheticItemProvider". It is looked up on every call.
        return LogManager.getLogger("SyntheticProvider | " + this.getProviderName());
    }

    /**
     * Registers an Object to the Minecraft Registry to get a WrappedSyntheticObject.
     *
     * @param syntheticObject The SyntheticObject to generate a WrappedSyntheticObject out of.
     */
    void registerSynthetic(S syntheticObject);

    /**
     * @return The class extending S that the SyntheticProvider can handle registration of.
     */
    Class<S> getRegisterableClass();
}
