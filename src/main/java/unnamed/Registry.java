package unnamed;

/** Takes listeners (ActionTask kind 20). */
public interface Registry {

    void register(Listener listener);
}
