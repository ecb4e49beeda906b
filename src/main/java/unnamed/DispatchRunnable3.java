package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.net.Uri;
import android.widget.RelativeLayout;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.firebase.messaging.ImageDownload;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.syrovio.app.Ui.Activities.AllLists;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.F6;
import com.inmobi.media.G1;
import com.inmobi.media.Hb;
import com.inmobi.media.Ib;
import com.inmobi.media.K6;
import com.inmobi.media.L0;
import com.inmobi.media.U0;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

// One runnable class for several call sites; kind selects the call.
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                Renderer player = (Renderer)this.first;
                PlaybackStateUpdate update = (PlaybackStateUpdate)this.second;
                boolean positionChanged = true;
                int pending = player.pendingOperationAcks -= update.operationAcks;
                if(update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }

                if(pending == 0) {
                    Timeline timeline = ((PlaybackState)update.playbackState).timeline;
                    if(!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }

                    if(!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((CompositeTimeline)timeline).childTimelines);
                        Assertions.checkState(timelines.size() == player.sourceHolders.size());
                        for(int i = 0; i < timelines.size(); i++) {
                            ((SourceHolder)player.sourceHolders.get(i)).timeline = (Timeline)timelines.get(i);
                        }
                    }

                    boolean hadDiscontinuity = player.pendingDiscontinuity;
                    long positionUs = C.TIME_UNSET;
                    if(hadDiscontinuity) {
                        if(((PlaybackState)update.playbackState).periodKey.equals(player.playbackState.periodKey) && ((PlaybackState)update.playbackState).requestedPositionUs == player.playbackState.positionUs) {
                            positionChanged = false;
                        }

                        if(positionChanged) {
                            if(!timeline.isEmpty() && !((PlaybackState)update.playbackState).periodKey.isAd()) {
                                PlaybackState state = (PlaybackState)update.playbackState;
                                MediaSource.MediaPeriodId periodKey = state.periodKey;
                                long requestedPositionUs = state.requestedPositionUs;
                                Object periodUid = periodKey.periodUid;
                                Timeline.Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            }
                            else {
                                positionUs = ((PlaybackState)update.playbackState).requestedPositionUs;
                            }
                        }
                    }
                    else {
                        positionUs = C.TIME_UNSET;
                        positionChanged = false;
                    }

                    player.pendingDiscontinuity = false;
                    player.updatePlaybackState((PlaybackState)update.playbackState, 1, positionChanged, player.pendingDiscontinuityReason, positionUs, -1, false);
                }
                return;
            }
            case 1: {
                ExponentialBackoff.a(((ExponentialBackoff)this.first), ((Runnable)this.second));
                return;
            }
            case 2: {
                F6.a(((F6)this.first), ((com.inmobi.media.m9)this.second));
                return;
            }
            case 3: {
                CardViewHolder holder = (CardViewHolder)this.first;
                ActivityHolder activityRef = (ActivityHolder)this.second;
                String message = StringTable.decode("");
                AppUtils.showToast(((Activity)activityRef.activity), message);
                ProgressDialogHolder dialogHolder = (ProgressDialogHolder)holder.progressHolder;
                Dialog dialog = dialogHolder.dialog;
                if(dialog != null && dialog.isShowing()) {
                    dialogHolder.dialog.dismiss();
                }

                return;
            }
            case 4: {
                MapReceiver.receive(((MapReceiver)this.first), ((HashMap)this.second));
                return;
            }
            case 5: {
                FirebaseFirestore.a(((FirebaseFirestore)this.first), ((TaskCompletionSource)this.second));
                return;
            }
            case 6: {
                FirestoreClient.o(((FirestoreClient)this.first), ((TaskCompletionSource)this.second));
                return;
            }
            case 7: {
                FirestoreClient.v(((FirestoreClient)this.first), ((User)this.second));
                return;
            }
            case 8: {
                FirestoreClient.s(((List)this.second), ((FirestoreClient)this.first));
                return;
            }
            case 9: {
                G1.a(((G1)this.first), ((RelativeLayout)this.second));
                return;
            }
            case 10: {
                PlaylistRefresher refresher = (PlaylistRefresher)this.first;
                PlaylistEntry entry = (PlaylistEntry)this.second;
                TargetHolder holder = refresher.holder;
                Uri uri = entry.uri;
                ((PlaylistBundle)((PlaylistOwner)holder.targetObject).tracker.bundles.get(uri)).refresh(true);
                return;
            }
            case 11: {
                Ib.a(((AdEventListener)this.first), ((Hb)this.second));
                return;
            }
            case 12: {
                try {
                    ((TaskCompletionSource)this.second).setResult(((ImageDownload)this.first).blockingDownload());
                }
                catch(Exception e) {
                    ((TaskCompletionSource)this.second).setException(e);
                }
                return;
            }
            case 13: {
                AdDispatcher.dispatchResponse(((String)this.first), ((ResponseListener)this.second));
                return;
            }
            case 14: {
                AdDispatcher.dispatchEvent(((String)this.first), ((AdEventListener)this.second));
                return;
            }
            case 15: {
                InMobiBanner.a(((InMobiBanner)this.first), ((Provider)this.second));
                return;
            }
            case 16: {
                InMobiSdk.c(((SdkInitializationListener)this.first), ((String)this.second));
                return;
            }
            case 17: {
                IronSourceThreadManager.b(((Runnable)this.first), ((CountDownLatch)this.second));
                return;
            }
            case 18: {
                ValueCallback task = (ValueCallback)this.first;
                ResultCallback callback = (ResultCallback)this.second;
                Object result = task.run();
                TaskRunner.handler.post(new DispatchRunnable3(19, callback, result));
                return;
            }
            case 19: {
                ((ResultCallback)this.first).onResult(this.second);
                return;
            }
            case 20: {
                JobService service = (JobInfoSchedulerService)this.first;
                JobParameters params = (JobParameters)this.second;
                service.jobFinished(params, false);
                return;
            }
            case 21: {
                K6.a(((K6)this.first), ((com.inmobi.media.h2)this.second));
                return;
            }
            case 22: {
                L0.a(((com.inmobi.media.z8)this.first), ((U0)this.second));
                return;
            }
            case 23: {
                LevelPlayNativeAd.e(((LevelPlayNativeAd)this.first), ((IronSourceError)this.second));
                return;
            }
            case 24: {
                LoadBundleTask.a(((LoadBundleTask)this.first), ((OnProgressListener)this.second));
                return;
            }
            case 25: {
                PrefsEditor editor = (PrefsEditor)this.first;
                LoadCallback callback = (LoadCallback)this.second;
                try {
                    String json = AppUtils.toJsonString(JsonParser.parseString(HttpRequest.create(ConfigKeys.current).get()).getAsJsonObject().get(StringTable.decode("")));
                    if(!json.isEmpty()) {
                        editor.putString(StringTable.decode(""), json);
                    }
                }
                catch(Exception e) {
                    // the callback below runs even when reading fails
                }
                AppUtils.mainHandler.post(() -> callback.onLoaded(null));
                return;
            }
            case 26: {
                LocalStore.h(((LocalStore)this.first), ((BundleMetadata)this.second));
                return;
            }
            case 27: {
                LocalStore.q(((LocalStore)this.first), ((ByteString)this.second));
                return;
            }
            case 28: {
                TargetHolder holder = (TargetHolder)this.first;
                String query = (String)this.second;
                AllLists list = (AllLists)holder.targetObject;
                for(HashMap item : (List<HashMap>)list.allItems) {
                    if(item.containsKey(StringTable.decode(""))) {
                        Object value = item.get(StringTable.decode(""));
                        Objects.requireNonNull(value);
                        if(value.toString().toLowerCase().replaceAll(StringTable.decode(""), " ")
                                .contains(query.toLowerCase().replaceAll(StringTable.decode(""), " "))) {
                            list.items.add(item);
                        }
                    }
                }

                list.handler.post(new FilterResultRunnable(holder, 0));
                return;
            }
            default: {
                ZoomPanLoader loader = (ZoomPanLoader)this.first;
                ArrayList items = (ArrayList)this.second;
                GridLayoutZoomPanActivity activity = loader.activity;
                if(items != null && !items.isEmpty()) {
                    activity.showItems(items);
                }
                else if(items != null) {
                    StringTable.decode("");
                    activity.showEmpty();
                }
                else {
                    activity.showEmpty();
                }

                return;
            }
        }
    }
}
