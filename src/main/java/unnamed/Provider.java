package unnamed;

/** Supplies a value when asked (DispatchRunnable3 kind 15). */
public interface Provider {

    Object get();
}
