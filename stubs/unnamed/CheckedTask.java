// Stand-in for a task of the ad SDK behind Settings4 (the SDK is not served and not in this copy):
// work that may throw, run for the settings object (CommandRunnable kind 23).
package unnamed;

public interface CheckedTask {

    void run() throws Exception;
}
