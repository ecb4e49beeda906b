// Stand-in for a service of the ad SDK whose service registry OmidSession's variant 4 builds
// (the SDK is not served and not in this copy): it is created with the registry's clock and
// settings and can be shut down.
package unnamed;

public class EventService implements TransferSource {

    public final TimeSource timeSource;
    public final Settings4 settings;
    public boolean shutDown;

    public EventService(TimeSource timeSource, Settings4 settings) {
        this.timeSource = timeSource;
        this.settings = settings;
    }

    @Override
    public void shutdown() {
        shutDown = true;
    }
}
