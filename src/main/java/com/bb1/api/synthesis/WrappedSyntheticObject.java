package com.bb1.api.synthesis;

/**
 * The WrappedSyntheticObject
 * Implemented by the game objects that wrap a SyntheticObject.
 */
public interface WrappedSyntheticObject<S extends SyntheticObject> {

    /**
     * @return the wrapped SyntheticObject
     */
    S getWrappedSyntheticObject();
}
