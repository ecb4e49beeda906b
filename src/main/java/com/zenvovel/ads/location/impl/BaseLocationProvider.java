/*
 * Abstract base for location sources: it wraps a Context for subclasses, requires a last-location
 * lookup through a continuation, and reports itself available unless a subclass overrides that.
 */
package com.zenvovel.ads.location.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;

import unnamed.Continuation;

public abstract class BaseLocationProvider extends ContextWrapper {

    public BaseLocationProvider(Context base) {
        super(base);

    }

    public abstract Object getLastLocation(Continuation<? super Location> continuation);

    public boolean isAvailable() { return true; }

}
