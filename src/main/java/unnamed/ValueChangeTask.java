package unnamed;

/** Publishes a holder's new state on the thread that reads it (DispatchTask2 kind 11). */
public final class ValueChangeTask implements Runnable {

    public final ValueHolder holder;
    public final Object value;
    public final int kind;

    public ValueChangeTask(ValueHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on the reading thread, so published changes only there; value is left to the
        // background thread.
        holder.published = value;
    }
}
