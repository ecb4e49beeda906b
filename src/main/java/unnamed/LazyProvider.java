package unnamed;

import android.os.Build;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LazyProvider extends oq2 implements lx1 {
    public static final LazyProvider PROVIDER_0 = new LazyProvider(0, 0);
    public static final LazyProvider PROVIDER_1 = new LazyProvider(0, 1);
    public static final LazyProvider PROVIDER_2 = new LazyProvider(0, 2);
    public static final LazyProvider PROVIDER_3 = new LazyProvider(0, 3);
    public static final LazyProvider PROVIDER_4 = new LazyProvider(0, 4);
    public static final LazyProvider PROVIDER_5 = new LazyProvider(0, 5);
    public static final LazyProvider PROVIDER_6 = new LazyProvider(0, 6);
    public static final LazyProvider PROVIDER_7 = new LazyProvider(0, 7);
    public static final LazyProvider PROVIDER_8 = new LazyProvider(0, 8);
    public static final LazyProvider PROVIDER_9 = new LazyProvider(0, 9);
    public static final LazyProvider PROVIDER_10 = new LazyProvider(0, 10);
    public static final LazyProvider PROVIDER_11 = new LazyProvider(0, 11);
    public static final LazyProvider PROVIDER_12 = new LazyProvider(0, 12);
    public static final LazyProvider PROVIDER_13 = new LazyProvider(0, 13);
    public static final LazyProvider PROVIDER_14 = new LazyProvider(0, 14);
    public static final LazyProvider PROVIDER_15 = new LazyProvider(0, 15);
    public static final LazyProvider PROVIDER_16 = new LazyProvider(0, 16);
    public static final LazyProvider PROVIDER_17 = new LazyProvider(0, 17);
    public static final LazyProvider PROVIDER_18 = new LazyProvider(0, 18);
    public static final LazyProvider PROVIDER_19 = new LazyProvider(0, 19);
    public static final LazyProvider PROVIDER_20 = new LazyProvider(0, 20);
    public static final LazyProvider PROVIDER_21 = new LazyProvider(0, 21);
    public static final LazyProvider PROVIDER_22 = new LazyProvider(0, 22);
    public static final LazyProvider PROVIDER_23 = new LazyProvider(0, 23);
    public static final LazyProvider PROVIDER_24 = new LazyProvider(0, 24);
    public static final LazyProvider PROVIDER_25 = new LazyProvider(0, 25);
    public static final LazyProvider PROVIDER_26 = new LazyProvider(0, 26);
    public static final LazyProvider PROVIDER_27 = new LazyProvider(0, 27);
    public static final LazyProvider PROVIDER_28 = new LazyProvider(0, 28);
    public static final LazyProvider PROVIDER_29 = new LazyProvider(0, 29);
    public final int providerId;

    public LazyProvider(int i, int value) {
        super(i);
        this.providerId = value;
    }

    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0:
                return SdkDefaults.instance;
            case 1:
                return DisplayDefaults.secondary;
            case 2:
                return NetworkDefaults.instance;
            case 3:
                return StorageDefaults.instance;
            case 4:
                return TimeDefaults.instance;
            case 5:
                return DisplayDefaults.primary;
            case 6:
                return (SharedComponent) DependencyRoot.current.graph.components().sharedComponent.getValue();
            case 7:
                return Build.VERSION.SDK_INT;
            case 8:
                return new ConcurrentHashMap();
            case 9:
                return new ConcurrentHashMap();
            case 10:
                return new ExecutorProvider();
            case 11:
                return new SessionRepository();
            case 12:
                Logger.error("Video replay command is run", null);
                return cm5.a;
            case 13:
                return Build.VERSION.SDK_INT;
            case 14:
                return Build.VERSION.SDK_INT;
            case 15:
                return new CacheManager();
            case 16:
                return DefaultPolicy.INSTANCE;
            case 17:
                return FallbackPolicy.INSTANCE;
            case 18:
                return NoOpPolicy.INSTANCE;
            case 19:
                NamedThreadFactory threadFactory = new NamedThreadFactory("CBAsync-");
                ThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2, threadFactory);
                executor.prestartAllCoreThreads();
                return executor;
            case 20:
                TimeUnit unit = TimeUnit.SECONDS;
                kj2.h(unit, "timeUnit");
                ThreadPoolExecutor executor2 = new ThreadPoolExecutor(4, 4, 10, unit, new PriorityBlockingQueue());
                executor2.prestartAllCoreThreads();
                return executor2;
            case 21:
                return new AdUnitLoader();
            case 22:
                return new UrlOpener();
            case 23:
                return new ImpressionCounter();
            case 24:
                return Build.VERSION.SDK_INT;
            case 25:
                return DefaultHandler.INSTANCE;
            case 26:
                return new PreferencesStore();
            case 27:
                return new ClickEventHandler();
            case 28:
                return new VideoRepository();
            default:
                hw0.a(500, 0, "bufferForPlaybackMs", "0");
                hw0.a(500, 0, "bufferForPlaybackAfterRebufferMs", "0");
                hw0.a(500, 500, "minBufferMs", "bufferForPlaybackMs");
                hw0.a(500, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                hw0.a(50000, 500, "maxBufferMs", "minBufferMs");
                return new hw0(new zr0(0), 500, 500, 500);
        }
    }
}
