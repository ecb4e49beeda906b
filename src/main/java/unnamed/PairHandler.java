package unnamed;

/** A one-argument function (TaggedHandler.apply, DispatchTask.apply(Object)). */
public interface PairHandler {

    /**
     * Input and output are untyped; callers agree on the types.
     */
    Object apply(Object input);
}
