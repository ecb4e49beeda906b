package unnamed;

public final class ComponentHolder2 {
    public final LazyValue deviceInfo;
    public final LazyValue eventTracker;
    public final LazyValue networkMonitor;
    public final LazyValue retryPolicy;
    public final LazyValue sessionManager;
    public final LazyValue timeoutProvider;

    public ComponentHolder2(AppConfig androidComponent, ExecutorProvider executorComponent,
                            ServiceLocator applicationComponent, SyncState openMeasurementComponent,
                            Store trackerComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(executorComponent, "executorComponent");
        Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        Intrinsics.checkNotNullParameter(openMeasurementComponent, "openMeasurementComponent");
        Intrinsics.checkNotNullParameter(trackerComponent, "trackerComponent");
        this.sessionManager = Lazies.lazy(new FourPartSupplier(androidComponent, executorComponent, this, applicationComponent, 3));
        Lazies.lazy(new ThreePartSupplier(this, applicationComponent, trackerComponent, 2));
        this.eventTracker = Lazies.lazy(new FourPartSupplier(androidComponent, applicationComponent, this, openMeasurementComponent, 4));
        this.timeoutProvider = Lazies.lazy(new TwoPartSupplier(applicationComponent, trackerComponent, 1));
        this.retryPolicy = Lazies.lazy(new TwoPartSupplier(applicationComponent, trackerComponent, 0));
        this.networkMonitor = Lazies.lazy(new SinglePartSupplier(androidComponent, 1));
        this.deviceInfo = Lazies.lazy(new ThreePartSupplier(androidComponent, applicationComponent, openMeasurementComponent, 3));
    }
}
