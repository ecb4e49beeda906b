package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.C;
import androidx.media3.ui.PlayerView;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.inmobi.media.L6;
import com.inmobi.media.N7;
import com.inmobi.media.N9;
import com.inmobi.media.P6;
import com.inmobi.media.Q7;
import com.inmobi.media.Rc;
import com.inmobi.media.Re;
import com.inmobi.media.Sc;
import com.ironsource.M9;
import com.ironsource.Nd;
import com.ironsource.P9;
import com.ironsource.Pd;
import com.ironsource.Qf;
import com.ironsource.Rd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.alravo.sdk.MpdProxy;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public EventRunnable(MetricsReporter target, NetworkEvent event) {
        this.kind = 1;
        this.target = target;
        this.argument = event;
    }

    public EventRunnable(MetricsReporter target, PlaybackErrorEvent event) {
        this.kind = 2;
        this.target = target;
        this.argument = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MetricsReporter.onTrackChange((MetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 1:
                MetricsReporter.onNetworkEvent((MetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 2:
                MetricsReporter.onPlaybackError((MetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 3:
                MetricsReporter.onPlaybackMetrics((MetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 4:
                MetricsReporter.onPlaybackState((MetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 5:
                ((Consumer) this.target).accept(this.argument);
                return;
            case 6:
                MpdProxy.HttpServer.setAdaptationSets((com.alravo.core.abs.mpd.manifest.DashManifest) this.target, (MpdProxy) this.argument);
                return;
            case 7:
                N7.a((com.inmobi.media.f2) this.target, (N7) this.argument);
                return;
            case 8:
                N9.a((com.inmobi.media.a9) this.target, (com.inmobi.media.d9) this.argument);
                return;
            case 9:
                Nd.h((Nd) this.target, (IronSourceError) this.argument);
                return;
            case 10: {
                Holder holder = (Holder) this.target;
                ((Consumer) this.argument).accept(holder.get());
                return;
            }
            case 11: {
                StatusCode status = (StatusCode) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new ConnectivityReceiver(status, 5), intentFilter);
                return;
            }
            case 12: {
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context = (Context) this.argument;
                StatusCode status = (StatusCode) connectivityReceiver.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int i = 0;
                // Map the active connection to a network type code; 0 when it cannot be determined.
                detect: {
                    if (connectivityManager == null) {
                        break detect;
                    }
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break detect;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        i = 1;
                        break detect;
                    }
                    int type = activeNetworkInfo.getType();
                    if (type == 1) {
                        i = 2;
                        break detect;
                    }
                    if (type == 6) {
                        i = 5;
                        break detect;
                    }
                    if (type == 9) {
                        i = 7;
                        break detect;
                    }
                    if (type != 0 && type != 4 && type != 5) {
                        i = 8;
                        break detect;
                    }
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            i = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            i = 4;
                            break;
                        case 13:
                            i = 5;
                            break;
                        case 18:
                            i = 2;
                            break;
                        case 20:
                            if (Build.VERSION.SDK_INT >= 29) {
                                i = 9;
                            }
                            break;
                        default:
                            i = 6;
                            break;
                    }
                }
                if (Build.VERSION.SDK_INT < 31 || i != 5) {
                    status.setStatus(i);
                    return;
                } else {
                    Permissions.requestNetworkState(context, status);
                    return;
                }
            }
            case 13:
                P6.a((LinkedHashMap) this.target, (L6) this.argument);
                return;
            case 14:
                P9.c((com.ironsource.ne) this.target, (InitListener) this.argument);
                return;
            case 15:
                Pd.b((Pd) this.target, (M9) this.argument);
                return;
            case 16:
                Pd.c((Pd) this.target, (IronSourceError) this.argument);
                return;
            case 17:
                ((Reporter) this.target).report((Report) this.argument);
                return;
            case 18:
                ((PlayerView) this.target).setDefaultArtwork(new BitmapDrawable(((PlayerView) this.target).getResources(), (Bitmap) this.argument));
                return;
            case 19:
                ((Dispatcher) this.target).dispatch((Packet) this.argument, false);
                return;
            case 20: {
                Controller controller = (Controller) this.target;
                Timeline timeline = (Timeline) this.argument;
                controller.pendingTimeline = controller.initialSeek == null ? timeline : new PlaceholderTimeline(C.TIME_UNSET);
                controller.durationUs = timeline.getDurationUs();
                controller.durationUnset = !controller.isLive && timeline.getDurationUs() == C.TIME_UNSET;
                controller.state = controller.durationUnset ? 7 : 1;
                controller.listener.onTimelineChanged(controller.durationUs, timeline.getPositionUs(), controller.durationUnset);
                if (!controller.prepared) {
                    controller.finishPrepare();
                    return;
                }
                return;
            }
            case 21:
                ((Presenter) this.target).present((State) this.argument);
                return;
            case 22:
                Q7.b((Bundle) this.target, (String) this.argument);
                return;
            case 23:
                Qf.g((Qf) this.target, (String) this.argument);
                return;
            case 24:
                Rc.a((Rc) this.target, (Sc) this.argument);
                return;
            case 25:
                Rd.c((Rd) this.target, (IronSourceError) this.argument);
                return;
            case 26:
                Rd.b((RewardedAd) this.target, (Rd) this.argument);
                return;
            case 27:
                Re.a((Re) this.target, this.argument);
                return;
            case 28: {
                ItemsAdapter adapter = (ItemsAdapter) this.target;
                String value = (String) this.argument;
                if (!value.isEmpty()) {
                    try {
                        Jsoup.connect(String.valueOf(adapter.prefix) + StringDecoder.get("") + value + StringDecoder.get("")).ignoreContentType(true).execute();
                    } catch (IOException e) {
                        // the ping is fire-and-forget: a failed one is dropped
                    }
                }
                return;
            }
            default:
                RemoteConfigKt$configUpdates$1$registration$1.a((ConfigListener) this.target, (ConfigUpdate) this.argument);
                return;
        }
    }
}
