package com.zenvovel.ads.events.api;

import com.zenvovel.ads.api.requests.AdRequest;
import com.zenvovel.ads.events.api.models.EventData;
import com.zenvovel.ads.models.Extras;

import unnamed.JsonField;

/**
 * Request body for reporting an ad event, serialized with an "event" and an "extras" field
 * alongside whatever the base ad request carries.
 */
public class EventRequest extends AdRequest {

    @JsonField("event")
    private final EventData event;

    @JsonField("extras")
    private final Extras extras;

    public EventRequest(EventData event, Extras extras) {
        super();
        this.event = event;
        this.extras = extras;
    }
}
