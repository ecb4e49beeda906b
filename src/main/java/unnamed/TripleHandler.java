package unnamed;

/** Takes one value (DispatchTask.accept(Object)). */
public interface TripleHandler {

    void accept(Object value);
}
