package unnamed;

/** A one-argument function (DispatchTask.apply(Object): a database read). */
public interface TripleHandler {

    Object apply(Object input);
}
