/*
 * Creates a player session id backed by Android's media metrics service and falls back to an empty
 * id when that service is unavailable. When the flag is set, the new metrics listener is also
 * added to the engine's analytics collector listeners.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;

public abstract class MediaMetricsSessionFactory {

    public static PlayerSessionId createPlaybackMetrics(Context context, Engine engine, boolean z) {
        Object systemService = context.getSystemService("media_metrics");
        MediaMetricsManager manager = Api31Helper.asMediaMetricsManager(systemService);
        MetricsListener listener = null;
        // A null manager leaves listener null, which leads to the fallback path below.
        if (manager != null) {
            listener = new MetricsListener(context, manager.createPlaybackSession());
        }
        if (listener == null) {
            Logging.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new PlayerSessionId(Api31Helper.emptySessionId());
        }
        if (z) {
            AnalyticsHub analytics = engine.analyticsCollector;
            analytics.listeners.add(listener);
        }
        return new PlayerSessionId(listener.playbackSession.getSessionId());
    }
}
