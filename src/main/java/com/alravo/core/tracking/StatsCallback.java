/*
 * Completes one stats report. It carries the counter amounts that were sent, and on an accepted
 * reply (ret 0) subtracts exactly those amounts. Anything counted while the request was in flight
 * therefore carries over to the next report. Failures that are not cancellations are counted.
 * Three in a row, or a reply with a nonzero ret, cancel the tracker's statsTimer and stop its
 * StatusReporter.
 */
package com.alravo.core.tracking;

import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonAccessorsKt;

import java.io.IOException;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class StatsCallback implements Callback {

    public final TrackerClient tracker;
    /**
     * These amounts are taken when the report is built, and each is subtracted once on success.
     */
    public final int downloadedDelta;
    public final int uploadedDelta;
    public final int httpDownloadedDelta;
    public final int unusedDelta;
    public final int sharedDelta;
    public final int pieceDelta;

    public StatsCallback(
            TrackerClient tracker,
            int downloadedDelta,
            int uploadedDelta,
            int httpDownloadedDelta,
            int unusedDelta,
            int sharedDelta,
            int pieceDelta) {
        this.tracker = tracker;
        this.downloadedDelta = downloadedDelta;
        this.uploadedDelta = uploadedDelta;
        this.httpDownloadedDelta = httpDownloadedDelta;
        this.unusedDelta = unusedDelta;
        this.sharedDelta = sharedDelta;
        this.pieceDelta = pieceDelta;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Cleared before the cancellation check, so cancelled calls clear it too.
        this.tracker.statsRequesting = false;
        Logger2.error("stats request failure " + e.getMessage());
        if (!call.isCanceled()) {
            int failCount = ++this.tracker.statsFailCount;
            // Any response resets the count, so reporting stops only after three failures with no
            // response between them.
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
    public final void onResponse(Call call, Response response) {
        // A reply after destruction leaves statsRequesting and statsFailCount unchanged.
        if (!this.tracker.destroyed) {
            this.tracker.statsFailCount = 0;
            this.tracker.statsRequesting = false;
            int code = response.code();
            if (code == 200) {
                ResponseBody responseBody = response.body();
                JsonObject msgObj;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    msgObj = (JsonObject) GsonUtils.fromJson(body, JsonObject.class);

                    // A body that parses to null becomes an empty object, so the accessors below
                    // still have an object to read.
                    if (msgObj == null) {
                        msgObj = new JsonObject();
                    }

                    int ret = JsonAccessorsKt.getInt(msgObj, "ret");
                    JsonObject rspData = JsonAccessorsKt.getObject(msgObj, "data");
                    // For example, downloadedBytes is 1500 when 1000 is reported, and 300 more
                    // arrive during the request, giving 1800. Success subtracts 1000, leaving 800.
                    // Non-200 codes skip this step, so the full amounts go out again in the next
                    // report.
                    if (ret == 0) {
                        this.tracker.scheduler.downloadedBytes.addAndGet(-this.downloadedDelta);
                        this.tracker.scheduler.uploadedBytes.addAndGet(-this.uploadedDelta);
                        this.tracker.scheduler.httpDownloadedBytes.addAndGet(-this.httpDownloadedDelta);
                        this.tracker.scheduler.unusedBytes.addAndGet(-this.unusedDelta);
                        this.tracker.sharedCount.addAndGet(-this.sharedDelta);
                        this.tracker.pieceCount.addAndGet(-this.pieceDelta);
                    } else {
                        // Any nonzero ret is treated as rejection: the server is marked
                        // disconnected and periodic reporting stops.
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
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
                }
            }
        }
    }
}
