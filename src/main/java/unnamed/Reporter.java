package unnamed;

/** Takes a report on the thread a task runs on (EventRunnable kind 17). */
public interface Reporter {

    void report(Report report);
}
