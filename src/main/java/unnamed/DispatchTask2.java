package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.MediaSource;

import com.syrovio.app.Ui.Activities.AllLists;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.util.AsyncQueue;
import com.inmobi.media.A8;
import com.ironsource.Ae;
import com.ironsource.Da;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask2 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public DispatchTask2(int type, Object target, Object argument) {
        this.taskType = type;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask2(TransitionHelper unused, View view, Rect tempBounds) {
        this.taskType = 24;
        this.target = view;
        this.argument = tempBounds;
    }

    @Override
    public final void run() {
        int type = this.taskType;

        if (type == 1) {
            ActivityScope.a((FragmentActivity) this.target, (Runnable) this.argument);
            return;
        }
        if (type == 2) {
            ActivityScope.b((Activity) this.target, (Runnable) this.argument);
            return;
        }
        if (type == 0) {
            A8.a(this.target, (A8) this.argument);
            return;
        }
        if (type == 3) {
            Ae.j((com.ironsource.re) this.target, (IronSourceError) this.argument);
            return;
        }
        if (type == 4) {
            JsonValueWriter holder = (JsonValueWriter) this.target;
            List source = (List) this.argument;
            AllLists activity = (AllLists) holder.payload;
            ArrayList channelItems = activity.items;
            channelItems.clear();
            ArrayList movieItems = activity.allItems;
            movieItems.clear();
            channelItems.addAll(source);
            movieItems.addAll(source);
            AppUtils.sortList(EncodedStrings.decode(""), channelItems);
            activity.handler.post(new ResultPoster(holder, 6));
            if (!activity.flagExtra) {
                return;
            }
            activity.loadCategories();
            String suffix;
            if (activity.selectedTab == 1) {
                suffix = "cDUYPjdQNRsjHVhTRLCbTFZTNAItHi8dNgQ6Ag==\n";
            } else {
                suffix = "cDUYPjdQMwMrAFlSTbCbTBNRIUtzGicRKgAkCA==\n";
            }
            String url = SettingsUtils.getServerUrl(activity.prefs) + EncodedStrings.decode("")
                    + EncodedStrings.decode(suffix) + EncodedStrings.decode("");
            new OmidSession(activity).startAsync(url, new CategoriesCallback(activity, 1), true);
            return;
        }
        if (type == 5) {
            EventRelay.dispatch((EventRelay) this.target, (RelayEvent) this.argument);
            return;
        }
        if (type == 6) {
            SequentialExecutor component = (SequentialExecutor) this.target;
            Runnable task = (Runnable) this.argument;
            component.getClass();
            try {
                task.run();
            } finally {
                component.scheduleNext();
            }
            return;
        }
        if (type == 7) {
            AsyncQueue.e((AsyncQueue) this.target, (AsyncQueue.TimerId) this.argument);
            return;
        }
        if (type == 8) {
            Context context = (Context) this.target;
            ConditionVariable callback = (ConditionVariable) this.argument;
            AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
            callback.open();
            return;
        }
        if (type == 9) {
            ListenerHolder component = (ListenerHolder) this.target;
            String errorMessage = (String) this.argument;
            AudioRendererEventListener session = (AudioRendererEventListener) component.listener;
            session.onAudioDecoderReleased(errorMessage);
            return;
        }
        if (type == 10) {
            DelegateRef holder = (DelegateRef) this.target;
            DecoderCounters listener = (DecoderCounters) this.argument;
            synchronized (listener) {
            }
            AudioRendererEventListener watermarkHelper = (AudioRendererEventListener) holder.delegate;
            watermarkHelper.onAudioDisabled(listener);
            return;
        }

        if (type == 11) {
            ValueHolder stoppable = (ValueHolder) this.target;
            Object newValue = stoppable.value = ((ValueTransform) this.argument).apply(stoppable.value);
            ValueChangeTask changeTask = new ValueChangeTask(stoppable, newValue, 1);
            HandlerWrapper bus = (HandlerWrapper) stoppable.handlerWrapper;
            // only post while the handler thread is still running
            if (bus.handler.getLooper().getThread().isAlive()) {
                bus.post(changeTask);
                return;
            }
            return;
        }
        if (type == 12) {
            BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
            return;
        }
        if (type == 13) {
            BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
            return;
        }
        if (type == 14) {
            OmidSession session2 = (OmidSession) this.target;
            String content = (String) this.argument;
            ArrayList resources = (ArrayList) session2.items;
            try {
                session2.entries = OmidSession.parseKeyValues(content);
                int cutIndex = content.indexOf(EncodedStrings.decode(""));
                session2.content = (cutIndex != -1) ? content.substring(0, cutIndex) : content;
                session2.partner = new HashMap();
                if (((String) session2.content).contains(EncodedStrings.decode(""))
                        && ((String) session2.content).contains(EncodedStrings.decode(""))) {
                    session2.partner = OmidSession.parseQuery((String) session2.content);
                    String queryString = Uri.parse((String) session2.content).getQuery();
                    String jsonQuery = AppUtils.toJsonString(queryString);
                    session2.content = ((String) session2.content).replace(EncodedStrings.decode("") + jsonQuery, "");
                }
                resources.clear();
                session2.customReferenceData = "";
                if (((HashMap) session2.partner).isEmpty()) {
                    String contentStr = (String) session2.content;
                    HashMap rawScript = DefaultsProvider.headersFor(contentStr);
                    String evaluated = OmidSession.evaluateScript(contentStr, rawScript);
                    String baseUrl = AppUtils.getUrlOrigin((String) session2.content);
                    String modifiedScript = evaluated.trim();
                    session2.jsonSource = ConfigMerger.merge(modifiedScript, baseUrl);
                    if (((HashMap) session2.entries).isEmpty()) {
                        ArrayList newItems = session2.collectResources();
                        resources.addAll(newItems);
                    } else {
                        ArrayList newItems2 = session2.collectLinks();
                        resources.addAll(newItems2);
                    }
                } else {
                    ArrayList settingsItems = session2.parseSettings();
                    resources.addAll(settingsItems);
                }
                if ((ResultListener) session2.webView != null) {
                    Handler handler = (Handler) session2.listener;
                    ResultPoster qVar = new ResultPoster(session2, 18);
                    handler.post(qVar);
                }
            } catch (Throwable t) {
            }
            return;
        }
        if (type == 15) {
            List links = (List) this.target;
            StateTracker partner = (StateTracker) this.argument;
            for (StateObserver link : (List<StateObserver>) links) {
                Object value = link.currentValue = partner.currentState;
                link.updateCallback(link.callback, value);
            }
            return;
        }
        if (type == 16) {
            synchronized (((ConstraintTrackingWorker) this.target).lock) {
                if (((ConstraintTrackingWorker) this.target).areConstraintsUnmet) {
                    ResultFuture future = ((ConstraintTrackingWorker) this.target).future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    String str = WorkerTags.TAG;
                    future.set(new RetryResult());
                } else {
                    ((ConstraintTrackingWorker) this.target).future.setFuture((PendingResult) this.argument);
                }
            }
            return;
        }
        if (type == 17) {
            Da.i((LevelPlayAdError) this.target, (Da) this.argument);
            return;
        }
        if (type == 18) {
            Da.n((Da) this.target, (LevelPlayBannerAdViewListener) this.argument);
            return;
        }
        if (type == 19) {
            FailureSource.Handlers.handleFailure((FailureSource) this.target, (Throwable) this.argument);
            return;
        }
        if (type == 20) {
            releaseAudioTrack();
            return;
        }
        if (type == 21) {
            ((RequestProcessor) this.target).process((ProcessRequest) this.argument);
            return;
        }
        if (type == 22) {
            PreacquiredSession messageHolder = (PreacquiredSession) this.target;
            androidx.media3.common.Format looper = (androidx.media3.common.Format) this.argument;
            SessionManager parent = messageHolder.manager;
            if (parent.prepareCount != 0) {
                if (messageHolder.released) {
                    return;
                }
                Looper messageLooper = parent.playbackLooper;
                messageLooper.getClass();
                messageHolder.session = parent.acquireSession(messageLooper, messageHolder.eventDispatcher, looper, false);
                parent.preacquiredSessions.add(messageHolder);
                return;
            }
            return;
        }
        if (type == 23) {
            UriLoader holder2 = (UriLoader) this.target;
            Uri uri = (Uri) this.argument;
            holder2.loading = false;
            holder2.load(uri);
            return;
        }
        if (type == 24) {
            View view = (View) this.target;
            Rect tempRect = (Rect) this.argument;
            TransitionHelper.getBoundsOnScreen(tempRect, view);
            return;
        }
        if (type == 25) {
            TransitionEffect effect = (TransitionEffect) this.target;
            SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
            Intrinsics.checkNotNullParameter(effect, "$transitionInfo");
            Intrinsics.checkNotNullParameter(operation, "$operation");
            effect.completeSpecialEffect();
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
            }
            return;
        }

        if (type == 26) {
            DelegateRef holder3 = (DelegateRef) this.target;
            MediaItem mediaItem = (MediaItem) this.argument;
            ((ItemPresenter) holder3.delegate).adapter.submit(mediaItem);
            return;
        }
        if (type == 27) {
            DialogUtils holder4 = (DialogUtils) this.target;
            ListHolder listHolder = (ListHolder) this.argument;
            ArrayList items = (ArrayList) holder4.holder;
            AllLists activity2 = listHolder.activity;
            ArrayList channelItems2 = activity2.items;
            channelItems2.clear();
            channelItems2.addAll(items);
            activity2.updateEmptyState();
            return;
        }
        if (type == 28) {
            AttachTask attachTask = (AttachTask) this.target;
            StateApplier.apply((StateApplier) this.argument, attachTask.owner.state);
            return;
        }

        // any other type: apply a playback info update
        Engine engine = (Engine) this.target;
        PlaybackUpdate update = (PlaybackUpdate) this.argument;
        int pendingOperationCount = engine.pendingOperationAcks - update.operationAcks;
        engine.pendingOperationAcks = pendingOperationCount;
        if (update.hasDiscontinuity) {
            engine.pendingDiscontinuityReason = update.discontinuityReason;
            engine.pendingDiscontinuity = true;
        }
        if (update.hasPlayWhenReadyReason) {
            engine.pendingPlayWhenReadyReason = update.playWhenReadyReason;
        }
        if (pendingOperationCount == 0) {
            Timeline timeline = update.playbackInfo.timeline;
            boolean hasTimeline = !engine.playbackInfo.timeline.isEmpty() && timeline.isEmpty();
            if (hasTimeline) {
                engine.maskingWindowIndex = -1;
                engine.maskingPositionMs = 0L;
            }
            if (!timeline.isEmpty()) {
                List timelineChildren = Arrays.asList(((CompositeTimeline) timeline).childTimelines);
                boolean sameSize = timelineChildren.size() == engine.sourceHolders.size();
                Assertions.checkState(sameSize);
                for (int index = 0; index < timelineChildren.size(); ++index) {
                    SourceHolder playlistInfo = (SourceHolder) engine.sourceHolders.get(index);
                    playlistInfo.timeline = (Timeline) timelineChildren.get(index);
                }
            }
            boolean positionChanged = false;
            long pendingSeekPositionMs = C.TIME_UNSET;
            if (engine.pendingDiscontinuity) {
                positionChanged = !update.playbackInfo.periodId.equals(engine.playbackInfo.periodId)
                        || update.playbackInfo.requestedPositionUs != engine.playbackInfo.positionUs;
                if (positionChanged) {
                    if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                        PlayerState newInfo = update.playbackInfo;
                        MediaSource.MediaPeriodId mediaPeriodId = newInfo.periodId;
                        long pendingSeekPositionUs = newInfo.requestedPositionUs;
                        Object periodUid = mediaPeriodId.periodUid;
                        Timeline.Period period = engine.period;
                        timeline.getPeriodByUid(periodUid, period);
                        pendingSeekPositionMs = pendingSeekPositionUs + period.positionInWindowUs;
                    } else {
                        pendingSeekPositionMs = update.playbackInfo.requestedPositionUs;
                    }
                }
            }
            engine.pendingDiscontinuity = false;
            engine.updatePlaybackInfo(update.playbackInfo, 1, engine.pendingPlayWhenReadyReason, positionChanged,
                    engine.pendingDiscontinuityReason, pendingSeekPositionMs);
        }
    }

    private final void releaseAudioTrack() {
        ConditionVariable permit = (ConditionVariable) this.argument;
        try {
            ((AudioTrack) this.target).flush();
            ((AudioTrack) this.target).release();
        } finally {
            permit.open();
            synchronized (AudioTrackReleaser.releaseLock) {
                AudioTrackReleaser.pendingReleaseCount = AudioTrackReleaser.pendingReleaseCount - 1;
                if (AudioTrackReleaser.pendingReleaseCount == 0) {
                    AudioTrackReleaser.releaseExecutor.shutdown();
                    AudioTrackReleaser.releaseExecutor = null;
                }
            }
        }
    }

}
