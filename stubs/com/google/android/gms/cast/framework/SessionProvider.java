// Stand-in for the Google Cast framework (its module lives in Google Play services on a device).
package com.google.android.gms.cast.framework;

/**
 * Empty here, unlike Cast's, which has abstract methods.
 */
public abstract class SessionProvider {
}
