package com.alravo.core.tracking;

import com.alravo.core.logger.Logger2;
import com.alravo.core.dash.ErrorUtils;
import com.alravo.core.dash.ExceptionFormatter;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import unnamed.i64;
import unnamed.j00;
import kotlin.jvm.internal.Intrinsics;
import unnamed.od4;
import unnamed.tn2;
import unnamed.vd4;
import unnamed.y00;

public final class PeersCallback implements y00 {

    public final TrackerClient tracker;

    public PeersCallback(TrackerClient tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFailure(j00 call, IOException e) {
        // Counters are reset only when the call was not cancelled.
        if (!((i64) call).q) {
            Logger2.error("doPeersReq fail", e.getMessage());
            PeerCounts counts = this.tracker.scheduler.peerCounts;
            // Clearing the requested, received and failed counts lets a new peers request start
            // from zero.
            counts.requested = 0;
            counts.received = 0;
            counts.failed = 0;
        }
    }

    @Override
    public final void onResponse(j00 call, od4 response) {
        if (!this.tracker.destroyed) {
            // Reset on any response code, before the code is checked, so a non-200 reply also
            // frees a new request.
            PeerCounts counts = this.tracker.scheduler.peerCounts;
            counts.requested = 0;
            counts.received = 0;
            counts.failed = 0;
            int code = response.d;
            if (code == 200) {
                vd4 responseBody = response.g;
                tn2 data;
                try {
                    Intrinsics.checkNotNull(responseBody);
                    String body = responseBody.string();
                    data = (tn2) GsonUtils.fromJson(body, tn2.class);
                    if (data != null) {
                        // Processed only for 200 with a parsable body; other replies are dropped
                        // silently.
                        TrackerClient.handlePeersResponse(tracker, data);
                    }
                } catch (Exception e) {
                    Logger2.error(ExceptionFormatter.format(ErrorUtils.createStackWriter(e, "<this>"), (Throwable) e));
                }
            }
        }
    }
}
