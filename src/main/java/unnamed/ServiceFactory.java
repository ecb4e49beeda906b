package unnamed;

import android.content.SharedPreferences;

public final class ServiceFactory extends LambdaBase implements Provider {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ServiceFactory(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    public ServiceFactory(Ad ad, AdCallback lifecycleCallback, String impressionId, AdLogger adLogger) {
        super(0);
        kind = 0;
        first = ad;
        second = lifecycleCallback;
        third = adLogger;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Ad ad = (Ad) first;
                UnitValue unit = UnitValue.INSTANCE;
                AdCallback adCallback = (AdCallback) second;
                UnitValue adResult = null;
                if (ad != null) {
                    UnitValue callbackResult;
                    if (adCallback != null) {
                        adCallback.dispatch(new PlatformAdapter(26));
                        callbackResult = unit;
                    } else {
                        callbackResult = null;
                    }
                    if (callbackResult == null) {
                        AdLog.warn("Callback missing for " + AdLogger.describe((AdLogger) third, ad) + " on onImpressionRecorded");
                    }
                    adResult = unit;
                }
                if (adResult == null) {
                    AdLog.error("Ad is missing on onImpressionRecorded", null);
                }
                return unit;
            case 1:
                return ((TriFunction) first).invoke(((Listener2) second).source, (Listener2) second, (EventHandler) third);
            case 2:
                SdkInitializer sdkInitializer = (SdkInitializer) ((SdkComponent) first).lazyInitializer.getValue();
                ServiceLocator locator = (ServiceLocator) second;
                NetworkService networkService = locator.getNetworkService();
                RequestBodyBuilder requestBodyBuilder = locator.getRequestBodyBuilder();
                PreferencesSource eventTracker = ((Store) third).getPreferencesSource();
                Session session = locator.getSession();
                NullCheck.checkNotNull(sdkInitializer, "sdkInitializer");
                NullCheck.checkNotNull(networkService, "networkService");
                NullCheck.checkNotNull(requestBodyBuilder, "requestBodyBuilder");
                NullCheck.checkNotNull(eventTracker, "eventTracker");
                NullCheck.checkNotNull(session, "session");
                return new SdkService();
            case 3:
                AppConfig appConfig = (AppConfig) first;
                return new DeviceDataProvider(appConfig.context, (DeviceInfo) appConfig.deviceInfo.getValue(), ((ServiceLocator) second).getTracker(), ((ServiceLocator) second).getReference(), ((SyncState) third).getObserver());
            case 4:
                Store store = (Store) second;
                LazyValue firstLazy = LazyFactory.create(new StoreProvider(store, 0));
                LazyValue sourceLazy = (LazyValue) third;
                LazyValue secondLazy = LazyFactory.create(new DerivedProvider(sourceLazy, 1));
                LazyValue thirdLazy = LazyFactory.create(new DerivedProvider(sourceLazy, 2));
                LazyValue fourthLazy = LazyFactory.create(new StoreProvider(store, 1));
                LazyValue fifthLazy = LazyFactory.create(new StoreProvider(store, 2));
                return new ServiceGraph(thirdLazy, firstLazy, secondLazy, (LazyValue) first, fourthLazy, fifthLazy);
            default:
                SharedPreferences sharedPreferences = ((AppConfig) first).getPreferences();
                PreferencesSource preferencesSource = ((Store) second).getPreferencesSource();
                Clock clock = new Clock(sharedPreferences, preferencesSource);
                TimedFlagSource adapter = new TimedFlagSource(clock, preferencesSource);
                FlagSource guideline = new FlagSource(clock);
                DefaultFlagSource listAdapter = new DefaultFlagSource();
                ClockFlagSource viewAdapter = new ClockFlagSource(clock, 6);
                LazyHolder lazyHolder = (LazyHolder) third;
                FlagConfig flagConfig = (FlagConfig) lazyHolder.configValue.getValue();
                FlagStatus flagStatus = (FlagStatus) lazyHolder.statusValue.getValue();
                String key = (String) lazyHolder.keyValue.getValue();
                FeatureFlags featureFlags = new FeatureFlags(adapter, guideline, listAdapter, viewAdapter, flagConfig, flagStatus);
                featureFlags.extraSource = new FlagSource();
                return featureFlags;
        }
    }
}
