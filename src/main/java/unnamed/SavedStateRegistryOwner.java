package unnamed;

/**
 * Owner that also exposes a saved-state registry.
 */
public interface SavedStateRegistryOwner extends LifecycleProvider {
    StateRegistry getSavedStateRegistry();
}
