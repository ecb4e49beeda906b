package unnamed;

/** Runs a task once the web player's host list is ready. */
public final class PreloadCallback implements Runnable {
    public final Runnable task;
    public final int kind;

    public PreloadCallback(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not read; every instance just runs its task.
        task.run();
    }
}
