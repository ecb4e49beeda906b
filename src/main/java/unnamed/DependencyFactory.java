/*
 * Builds one of many app dependencies on demand. Each instance is bound to a ServiceLocator and an
 * integer, and invoke() switches on that integer to construct or fetch the matching object. Most
 * branches assemble their result from other dependencies, read through the locator's getValue()
 * holders, its appConfig, or the current player state from getPlayerRef(). The case-12 branch
 * nests two more instances of this class (indexes 9 and 10), so the object it builds can fetch the
 * player's surface and texture view each time it asks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import j$.util.concurrent.ConcurrentHashMap;

public final class DependencyFactory extends LambdaBase implements Provider {
    /**
     * Picks the branch in invoke(). Values 0 to 21 have their own cases, and every other value,
     * such as 22 or -1, falls to the default that builds a Scheduler.
     */
    public final int caseIndex;
    /**
     * Supplies every dependency and the player state, and is the same locator handed to the nested
     * factories in case 12.
     */
    public final ServiceLocator container;

    public DependencyFactory(ServiceLocator serviceLocator, int i) {
        super(0);
        this.caseIndex = i;
        this.container = serviceLocator;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        final ServiceLocator serviceLocator = this.container;
        // Most cases construct a new object on every call, while cases 9 and 10 return fields of
        // the current player state.
        switch (i) {
            case 0:
                return serviceLocator.createDatabase();
            case 1:
                return new TimerSource(serviceLocator.appConfig.getPreferences());
            case 2:
                return new Coroutine((Repository) serviceLocator.repository.getValue(), (ResourceProvider) serviceLocator.resources.getValue());
            case 3:
                return new LazyProvider(serviceLocator, 0);
            case 4:
                return new Repository((ApiFactory) serviceLocator.api.getValue(), new Clock());
            case 5:
                return new LazyProvider(serviceLocator, 1);
            case 6:
                AppConfig appConfig = serviceLocator.appConfig;
                Object value = appConfig.contentResolver.getValue();
                Intrinsics.checkExpression(value, "getValue(...)");
                return new MediaResolver(appConfig.context, (ContentResolver) value);
            case 7:
                AppConfig appConfig2 = serviceLocator.appConfig;
                return new Logger2(appConfig2.context, (SessionStore) appConfig2.sessionStore.getValue(), (PrefsBackend) appConfig2.prefsBackend.getValue());
            case 8:
                Clock clock = PlayerType.clock;
                return new UiState(serviceLocator.getScheduler());
            case 9:
                // Dereferences the player state directly, so a state must already be set in the
                // player reference when this runs; case 11 is the branch that tolerates its
                // absence.
                return ((PlayerState) serviceLocator.getPlayerRef().get()).surface;
            case 10:
                return ((PlayerState) serviceLocator.getPlayerRef().get()).textureView;
            case 11:
                PlayerState playerState = (PlayerState) serviceLocator.getPlayerRef().get();
                // Falls back step by step: a missing state or a missing config leaves playerType
                // null, and EXO_PLAYER is then logged and returned.
                PlayerConfig playerConfig = playerState == null ? null : playerState.config;
                PlayerType playerType = playerConfig == null ? null : playerConfig.type;
                if (playerType == null) {
                    playerType = PlayerType.EXO_PLAYER;
                }
                Log.log("Video player type: " + playerType, null);
                return playerType;
            case 12:
                SupervisorJob supervisorJob = new SupervisorJob();
                DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                IoDispatcher ioDispatcher = IoDispatcher.instance;
                // The scope's context combines a SupervisorJob with the IO dispatcher.
                ContextScope coroutineScope = Checks.CoroutineScope(SplashHelper.combine(supervisorJob, ioDispatcher));
                CardViewHolder cardViewHolder = new CardViewHolder(Handlers.main(), ioDispatcher);
                new LockState();
                Intrinsics.checkParameter(ioDispatcher, "ioDispatcher");
                Channel channel = new Channel();
                Channel channel2 = new Channel();
                new ConcurrentHashMap<>();
                Intrinsics.checkParameter(ioDispatcher, "ioDispatcher");
                Buffer buffer = new Buffer();
                // Passes factories for cases 9 and 10 rather than their current values, so the
                // surface and texture view are read from the player state only when the holder
                // invokes them.
                return new CardViewHolder(coroutineScope, cardViewHolder, channel, buffer, channel2, ioDispatcher, new DependencyFactory(serviceLocator, 9), new DependencyFactory(serviceLocator, 10));
            case 13:
                Object obj = serviceLocator.getPlayerRef().get();
                // Unlike case 11, this branch requires the player state to be present.
                Intrinsics.checkExpression(obj, "get(...)");
                return new PlayerController((PlayerState) obj);
            case 14:
                Settings settings = (Settings) serviceLocator.settings.getValue();
                UiState uiState = (UiState) serviceLocator.uiState.getValue();
                return new MainViewModel(uiState, settings);
            case 15:
                return new FavoritesRepo((Settings) serviceLocator.settings.getValue());
            case 16:
                // Hands over the reference itself rather than its current value, so the cache can
                // read the player state later instead of taking a snapshot now.
                return new Cache(serviceLocator.appConfig.context, serviceLocator.getPlayerRef());
            case 17:
                return new PackageHelper(serviceLocator.appConfig.context);
            case 18:
                AppConfig appConfig4 = serviceLocator.appConfig;
                Object value2 = appConfig4.networkConfig.getValue();
                Intrinsics.checkExpression(value2, "getValue(...)");
                return new Tracker(appConfig4.context, (NetworkConfig) value2, (ConfigRepository) serviceLocator.configRepo.getValue(), (Analytics) appConfig4.analytics.getValue());
            case 19:
                return new ConfigRepository((PackageHelper) serviceLocator.packageHelper.getValue(), (MediaResolver) serviceLocator.mediaResolver.getValue());
            case 20:
                PackageManager packageManager = serviceLocator.appConfig.context.getPackageManager();
                Intrinsics.checkExpression(packageManager, "getPackageManager(...)");
                return new AppInfoProvider(packageManager);
            case 21:
                return new ResourceProvider(serviceLocator.appConfig.context);
            default:
                return new Scheduler(serviceLocator.appConfig.context);
        }
    }
}
