package unnamed;

/** A report handed to a Reporter (EventRunnable kind 17). */
public interface Report {
}
