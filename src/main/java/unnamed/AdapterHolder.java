package unnamed;

/** Holds the registry a listener is attached to (ActionTask kind 20). */
public class AdapterHolder {

    /**
     * Public and mutable; null until a registry is set.
     */
    public Registry handler;
}
