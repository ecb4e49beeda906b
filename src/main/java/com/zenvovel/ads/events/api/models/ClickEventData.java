/*
 * Carries the point of a click as an event payload, which Gson serializes under "point". It can be
 * built empty, from a point, or from a ClickEvent. Equality and hashing depend only on the point,
 * and a null point hashes to 0, so two empty instances are equal.
 */
package com.zenvovel.ads.events.api.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.events.models.ClickEvent;
import com.zenvovel.ads.models.Point;


public final class ClickEventData implements EventData {
    @SerializedName("point")
    private final Point point;

    public ClickEventData() {
        // Passes mask 1, so the delegating constructor drops its point argument and stores null.
        this(null, 1, null);
    }

    public ClickEventData(Point point) {
        super();
        this.point = point;
    }

    /**
     * Bit 1 of mask selects the default. With mask 1 the point argument is ignored and null is
     * stored; with mask 0 the given point is kept. The marker argument is never read.
     */
    public ClickEventData(Point point, int mask, DefaultConstructorMarker defaultMarker) {
        this((mask & 1) != 0 ? null : point);
    }

    public ClickEventData(ClickEvent event) {
        // Copies the event's point, so the stored point is whatever getPoint returns, which may be
        // null.
        this(event.getPoint());
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickEventData)) {
            return false;
        }
        ClickEventData clickEventData = (ClickEventData) obj;
        if (!Intrinsics.areEqual(this.point, clickEventData.point)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Point point = this.point;
        if (point == null) {
            return 0;
        }
        return point.hashCode();
    }

    @Override
    public String toString() {
        return "ClickEventData(point=" + this.point + ")";
    }
}
