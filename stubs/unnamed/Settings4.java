// Stand-in for the settings object of the ad SDK behind OmidSession's variant 4 (the SDK is not
// served and not in this copy); its services are created with it.
package unnamed;

public class Settings4 {

    // Runs a task for these settings; a failure goes to handleError.
    public void submit(Runnable task, boolean report) {
        try {
            task.run();
        } catch (Exception e) {
            handleError(e);
        }
    }

    // A task that failed while run for these settings is reported here and not rethrown.
    public void handleError(Exception error) {
        android.util.Log.w("Settings4", "task failed", error);
    }
}
