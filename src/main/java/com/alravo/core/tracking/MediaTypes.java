/*
 * Holds one shared OkHttp media type for UTF-8 JSON, created once when the class loads.
 */
package com.alravo.core.tracking;

import okhttp3.MediaType;

public abstract class MediaTypes {
    public static final MediaType jsonMediaType;

    static {
        MediaType.Companion companion = MediaType.Companion;
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
    }
}
