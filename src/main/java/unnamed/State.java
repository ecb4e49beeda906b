package unnamed;

/** A state a Presenter shows (EventRunnable kind 21). */
public interface State {
}
