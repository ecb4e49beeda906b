package unnamed;

import java.util.concurrent.ExecutorService;

public final class SessionFactory extends oq2 implements lx1 {
    public final int caseIndex;
    public final ExecutorProvider dependencyProvider;
    public final ServiceLocator configHolder;
    public final Store timeProvider;

    public SessionFactory(final ExecutorProvider cbScheduledExecutorProvider, final ServiceLocator config, final Store timeProvider, final int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.dependencyProvider = cbScheduledExecutorProvider;
        this.configHolder = config;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ServiceLocator services = this.configHolder;
                LoadSession session = new LoadSession(this.dependencyProvider.scheduledExecutor(), services.requestFactory(), services.responseParser(), services.networkClient(), services.endpointProvider(), (TrackingService) services.trackingService.getValue(), this.timeProvider.get());
                return session;
            default:
                ServiceLocator services2 = this.configHolder;
                ShowSession session3 = new ShowSession(this.dependencyProvider.scheduledExecutor(), (EventApi) services2.eventApiService.getValue(), services2.networkClient(), (TrackingService) services2.trackingService.getValue(), services2.identity.provide(), (ExecutorService) this.dependencyProvider.executorService.getValue(), this.timeProvider.get());
                return session3;
        }
    }
}
