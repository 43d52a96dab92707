package com.bb1.api.synthesis;

import com.bb1.api.managers.AbstractInputtableManager;
import com.bb1.api.utils.Inputs;
import com.bb1.api.utils.Method;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.Identifier;

/**
 * The SyntheticManager.
 * The job of this class is to receive and send SyntheticObjects in order to create WrappedSyntheticObjects.
 *
 * @see AbstractInputtableManager
 * @see SyntheticProvider
 * @see SyntheticObject
 * @see BFAPISyntheticItemProvider
 * @see BFAPISyntheticBlockProvider
 */
public final class SyntheticManager extends AbstractInputtableManager<SyntheticProvider<?>, Inputs.Input<SyntheticObject>> {

    /*
     * Singleton
     */

    private static final SyntheticManager INSTANCE = new SyntheticManager();

    /** @return The singleton INSTANCE. */
    public static SyntheticManager getInstance() {
        return INSTANCE;
    }

    /*
     * Fields
     */

    private final Method<Inputs.DualInput<SyntheticProvider<?>, SyntheticObject>, Boolean> registerSynthetic;

    /*
     * Constructor
     */

    /**
     * Private constructor.
     * Used to prevent other constructors from generating an instance of this manager.
     */
    private SyntheticManager() {
        /* Retrieve the SyntheticProvider#registerSynthetic(SyntheticObject) method */
        {
            java.lang.reflect.Method method;
            try {
                // registerSynthetic erases to registerSynthetic(SyntheticObject), so this lookup
                // finds it on the interface. Calling it reflectively lets a SyntheticProvider<?>
                // receive any SyntheticObject without an unchecked cast.
                method = SyntheticProvider.class.getMethod("registerSynthetic", SyntheticObject.class);
                method.setAccessible(true);
            } catch (Throwable t) {
                // This runs while the singleton is created, so the manager cannot exist without
                // the method.
                throw new RuntimeException("The method #registerSynthetic in SyntheticManager doesnt exist!");
            }

            // A reflective failure becomes false; an exception thrown by the provider reaches the
            // caller of register().
            this.registerSynthetic = (invoke) -> {
                try {
                    method.invoke(invoke.get(), invoke.getSecond());
                    return true;
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    return false;
                }
            };
        }
    }

    /*
     * Methods
     */

    /** Used on onInput to detect if it will cause an issue. */
    private Set<Identifier> takenIdentifiers = new HashSet<>();

    @Override
    protected void onInput(Inputs.Input<SyntheticObject> input) {
        /* We need to ensure that the identifier isn't taken */
        Identifier identifier = input.get().getSyntheticIdentifier();
        // An identifier seen before is ignored silently, so the first input carrying it wins.
        if (this.takenIdentifiers.contains(identifier)) return;

        Class<?> syntheticObjectClass = input.get().getClass();
        for (SyntheticProvider<?> syntheticProvider: this.getProviders()) {
            // A provider receives the input when the input's runtime class is its registerable
            // class or a subclass of it. Example: a SyntheticItem input matches only SyntheticItem
            // providers, while a SyntheticBlock input matches both SyntheticItem and
            // SyntheticBlock providers.
            if (syntheticProvider.getRegisterableClass().isAssignableFrom(syntheticObjectClass))
                this.registerSynthetic.invoke(Inputs.DualInput.from(syntheticProvider, input.get()));
        }
        // The identifier is marked taken whether or not any provider accepted the input.
        this.takenIdentifiers.add(identifier);
    }

    @Override
    protected void onRegister(SyntheticProvider<?> syntheticProvider) {
        /* We need to use getRegisterableClass() to get all inputs and dump it into the register */
        Class<?> syntheticProviderClass = syntheticProvider.getRegisterableClass();
        // Inputs received before this provider existed are handed to it now, using the same class
        // rule as onInput.
        for (Inputs.Input<SyntheticObject> input: this.getInput()) {
            if (syntheticProviderClass.isAssignableFrom(input.get().getClass())) {
                this.registerSynthetic.invoke(Inputs.DualInput.from(syntheticProvider, input.get()));
            }
        }
    }
}
