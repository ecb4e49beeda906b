package unnamed;

import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.util.Util;
import com.inmobi.media.U4;

import org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
            ((TimedSemaphore) this.target).endOfPeriod();
            break;
            case 1:
            TransactionRunner.b((TransactionRunner) this.target);
            break;
            case 2:
            U4.a((U4) this.target);
            break;
            case 3:
            DelayedAction.perform((DelayedAction) this.target);
            break;
            case 4:
            Util.d((RuntimeException) this.target);
            break;
            case 5:
            TimeoutAction.fire((TimeoutAction) this.target);
            break;
            case 6:
            CallbackDispatcher.dispatch((CallbackTarget) this.target);
            break;
            case 7:
            CardViewHolder cardViewHolder = (CardViewHolder) this.target;
            TaskSink sink = (TaskSink) cardViewHolder.sink;
            DeferredTask task = new DeferredTask(cardViewHolder, 23);
            EventStore eventStore = (EventStore) sink;
            eventStore.enqueue(task);
            break;
            case 8:
            com.inmobi.media.a2.a((com.inmobi.media.a2) this.target);
            break;
            case 9:
            com.alravo.core.p2p.b.a((com.alravo.core.p2p.b) this.target);
            break;
            case 10:
            com.inmobi.media.b.b((com.inmobi.media.b) this.target);
            break;
            case 11:
            com.zenvovel.ads.banner.b.p((com.zenvovel.ads.banner.b) this.target);
            break;
            case 12:
            com.alravo.core.utils.WsManager.c.a((com.alravo.core.utils.WsManager.c) this.target);
            break;
            case 13:
            com.zenvovel.ads.utils.c.l((com.zenvovel.ads.utils.c) this.target);
            break;
            case 14:
            com.zenvovel.ads.appopen.modules.c.b((com.zenvovel.ads.appopen.modules.c) this.target);
            break;
            case 15:
            com.zenvovel.ads.banner.modules.c.c((com.zenvovel.ads.banner.modules.c) this.target);
            break;
            case 16:
            com.zenvovel.ads.interstitial.modules.c.a((com.zenvovel.ads.interstitial.modules.c) this.target);
            break;
            case 17:
            com.zenvovel.ads.rewarded.modules.c.b((com.zenvovel.ads.rewarded.modules.c) this.target);
            break;
            case 18:
            RequestCoordinator coordinator = (RequestCoordinator) this.target;
            Intrinsics.h(coordinator, "this$0");
            coordinator.load(null, coordinator.requestCounter.incrementAndGet(), false);
            break;
            case 19:
            RenderCommand command = (RenderCommand) this.target;
            AppRequest request = command.state.appRequest;
            if (request == null) {
                LogUtil.error("Missing app request on render", null);
            } else {
                AdPresenter events = command.presenter;
                events.getClass();
                events.command = command;
                if (!StringTable.isNetworkAvailable(events.environment.context)) {
                    events.reportOffline(request, AdError.INTERNET_UNAVAILABLE_AT_SHOW);
                } else {
                    AdPayload ad = request.ad;
                    if (ad == null) {
                        events.reportFailure(request, AdError.NO_AD_FOUND);
                    } else if (!events.assetChecker.hasAssets(ad)) {
                        events.reportFailure(request, AdError.ASSET_MISSING);
                    } else {
                        if (!request.started) {
                            request.started = true;
                            events.track(new TrackingEvent(EventType.START, "", events.config.id, request.requestId, null, 48, 1));
                        }
                        AdPayload creative = request.ad;
                        if (creative != null && creative.preloadAssets) {
                            AssetLoader loader = events.assetLoader;
                            String str = creative.primaryAsset;
                            String primary = str == null ? "" : str;
                            String secondary = creative.secondaryAsset;
                            LoadCallback listener = new LoadCallback(events, request);
                            loader.load(primary, secondary != null ? secondary : "", true, listener);
                        } else {
                            events.show(request);
                        }
                    }
                }
            }
            break;
            case 20:
            com.inmobi.media.e0.a((com.inmobi.media.e0) this.target);
            break;
            case 21:
            com.inmobi.media.e1.a((com.inmobi.media.e1) this.target);
            break;
            case 22:
            com.ironsource.ec.P((com.ironsource.ec) this.target);
            break;
            case 23:
            com.inmobi.media.g3.a((com.inmobi.media.g3) this.target);
            break;
            case 24:
            com.inmobi.media.ga.a((com.inmobi.media.ga) this.target);
            break;
            case 25:
            com.alravo.core.segment.i.a((com.alravo.core.segment.i) this.target);
            break;
            case 26:
            com.alravo.core.tracking.j.a((TrackingSession) this.target);
            break;
            case 27:
            com.inmobi.media.nf.a((com.inmobi.media.nf) this.target);
            break;
            case 28:
            com.ironsource.o0.f((com.ironsource.o0) this.target);
            break;
            default:
            com.inmobi.media.p5.a((com.inmobi.media.e4) this.target);
        }
    }
}
