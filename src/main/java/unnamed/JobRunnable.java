package unnamed;

/** Runs a scheduled job's work (MessageRunnable kind 10). */
public final class JobRunnable implements Runnable {

    public final ScheduledJob job;
    public final int kind;

    public JobRunnable(ScheduledJob job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs the work on the calling thread; anything it throws passes to that thread.
        job.work.run();
    }
}
