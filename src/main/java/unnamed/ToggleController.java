package unnamed;

/** Switched off by a posted task (MessageRunnable kind 14). */
public abstract class ToggleController {

    /**
     * Plain field; setActive implementations decide whether to update it.
     */
    public boolean scheduled;

    public abstract void setActive(boolean active);
}
