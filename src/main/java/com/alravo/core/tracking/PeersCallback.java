/*
 * Handles the result of the tracker's peers request. The scheduler's requested, received and
 * failed counters are reset to zero on a failure that is not a cancellation, or on any response
 * while the tracker is alive. A 200 reply is then parsed as JSON and handed to
 * TrackerClient.handlePeersResponse.
 */
package com.alravo.core.tracking;

import com.alravo.core.logger.Logger2;
import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PeersCallback implements Callback {

    public final TrackerClient tracker;

    public PeersCallback(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (!call.isCanceled()) {
            Logger2.error("doPeersReq fail " + e.getMessage());
            PeerCounts counts = this.tracker.scheduler.peerCounts;
            counts.requested = 0;
            counts.received = 0;
            counts.failed = 0;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!this.tracker.destroyed) {
            // The counters are reset before the status code is checked, so non-200 replies clear
            // them too but deliver no peers.
            PeerCounts counts = this.tracker.scheduler.peerCounts;
            counts.requested = 0;
            counts.received = 0;
            counts.failed = 0;
            int code = response.code();
            if (code == 200) {
                ResponseBody responseBody = response.body();
                JsonObject data;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    data = (JsonObject) GsonUtils.fromJson(body, JsonObject.class);
                    if (data != null) {
                        TrackerClient.handlePeersResponse(tracker, data);
                    }
                } catch (Exception e) {
                    // A null body or malformed JSON is only logged, and the counters stay cleared.
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), e));
                }
            }
        }
    }
}
