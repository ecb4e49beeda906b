package com.alravo.core.tracking;

import unnamed.db3;
import unnamed.e94;
import unnamed.hy2;

/**
 * Media type for JSON request bodies, UTF-8 encoded.
 */
public abstract class MediaTypes {
    public static final db3 jsonMediaType;

    static {
        e94 companion = db3.d;
        jsonMediaType = hy2.k("application/json; charset=utf-8");
    }
}
