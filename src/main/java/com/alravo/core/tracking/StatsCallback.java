package com.alravo.core.tracking;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import java.io.IOException;

import unnamed.i64;
import unnamed.j00;
import kotlin.jvm.internal.Intrinsics;
import unnamed.od4;
import unnamed.tn2;
import unnamed.vd4;
import unnamed.y00;

/**
 * Holds the amounts sent in one stats report so that only these are subtracted once the server
 * accepts it.
 */
public final class StatsCallback implements y00 {

    public final TrackerClient tracker;
    public final int connectionDelta;
    public final int peerDelta;
    public final int uploadDelta;
    public final int downloadDelta;
    public final int sharedDelta;
    public final int pieceDelta;

    public StatsCallback(
            TrackerClient tracker,
            int connectionDelta,
            int peerDelta,
            int uploadDelta,
            int downloadDelta,
            int sharedDelta,
            int pieceDelta) {
        this.tracker = tracker;
        this.connectionDelta = connectionDelta;
        this.peerDelta = peerDelta;
        this.uploadDelta = uploadDelta;
        this.downloadDelta = downloadDelta;
        this.sharedDelta = sharedDelta;
        this.pieceDelta = pieceDelta;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // Cleared before the cancel check so that a cancelled call still allows the next stats
        // request.
        this.tracker.statsRequesting = false;
        Logger2.error("stats request failure " + e.getMessage());
        if (!((i64) call).q) {
            int failCount = ++this.tracker.statsFailCount;
            // Three failures in a row stop stats reporting; any response resets the streak.
            if (failCount >= 3) {
                this.tracker.statsTimer.cancel();
                StatusReporter reporter = this.tracker.statusReporter;
                if (reporter != null) {
                    reporter.stop();
                }
            }
        }

    }

    @Override
    public final void onResponse(j00 call, od4 response) {
        if (!this.tracker.destroyed) {
            // Any response, even non-200, ends the failure streak.
            this.tracker.statsFailCount = 0;
            this.tracker.statsRequesting = false;
            int code = response.d;
            if (code == 200) {
                vd4 responseBody = response.g;
                tn2 msgObj;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    msgObj = (tn2) GsonUtils.fromJson(body, tn2.class);

                    if (msgObj == null) {
                        // An empty object reads as ret 0, so an empty body is treated as accepted.
                        msgObj = new tn2();
                    }

                    int ret = JsonAccessorsKt.getInt(msgObj, "ret");
                    tn2 rspData = JsonAccessorsKt.getObject(msgObj, "data");
                    // Subtracting what was reported keeps counts gathered while the request was in
                    // flight for the next report.
                    if (ret == 0) {
                        // Field names do not match the counters: connectionDelta lowers
                        // downloadedBytes, peerDelta uploadedBytes, uploadDelta
                        // httpDownloadedBytes, downloadDelta unusedBytes.
                        this.tracker.scheduler.downloadedBytes.addAndGet(-this.connectionDelta);
                        this.tracker.scheduler.uploadedBytes.addAndGet(-this.peerDelta);
                        this.tracker.scheduler.httpDownloadedBytes.addAndGet(-this.uploadDelta);
                        this.tracker.scheduler.unusedBytes.addAndGet(-this.downloadDelta);
                        this.tracker.sharedCount.addAndGet(-this.sharedDelta);
                        this.tracker.pieceCount.addAndGet(-this.pieceDelta);
                    } else {
                        String msg = JsonAccessorsKt.getString(rspData, "msg");
                        Logger2.error(this.tracker.peerId + " stats ret -1 msg: " + msg);
                        this.tracker.serverConnected = false;
                        this.tracker.statsTimer.cancel();
                        StatusReporter reporter = this.tracker.statusReporter;
                        if (reporter != null) {
                            reporter.stop();
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), (Throwable) e));
                }
            }
        }
    }
}
