package unnamed;

/** Shows a state (EventRunnable kind 21). */
public interface Presenter {

    void present(State state);
}
