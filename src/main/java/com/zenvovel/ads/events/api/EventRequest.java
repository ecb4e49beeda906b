/*
 * Wraps one event payload and its extras into an ad request body, which Gson serializes under the
 * "event" and "extras" keys next to whatever AdRequest contributes.
 */
package com.zenvovel.ads.events.api;

import com.google.gson.annotations.SerializedName;
import com.zenvovel.ads.api.requests.AdRequest;
import com.zenvovel.ads.events.api.models.EventData;
import com.zenvovel.ads.models.Extras;


public class EventRequest extends AdRequest {

    @SerializedName("event")
    private final EventData event;

    @SerializedName("extras")
    private final Extras extras;

    public EventRequest(EventData event, Extras extras) {
        super();
        this.event = event;
        this.extras = extras;
    }
}
