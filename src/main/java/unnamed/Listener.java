package unnamed;

/** A listener tied to an owner, its behaviour chosen by kind (ActionTask kind 20 builds kind 7). */
public class Listener {

    public final Object owner;
    public final int kind;

    /**
     * Owner and kind are fixed at construction; kind picks the behaviour.
     */
    public Listener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
