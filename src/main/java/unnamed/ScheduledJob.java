package unnamed;

/** A job its scheduler runs (MessageRunnable kind 10). */
public class ScheduledJob {

    public Object scheduler;
    public Runnable work;
}
