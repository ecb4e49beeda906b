package unnamed;

/** Takes one value (DispatchTask.accept(Object), TaggedHandler). */
public interface PairHandler {

    void accept(Object value);
}
