package com.zenvovel.ads.logging

import android.util.Log

/** A log with its own tag, e.g. one mediation network's. */
class Logger(private val tag: String) {

    fun v(msg: String) = Log.v(tag, msg)

    fun d(msg: String) = Log.d(tag, msg)

    fun i(msg: String) = Log.i(tag, msg)

    /**
     * t may be null; then only the message is logged.
     */
    fun e(msg: String, t: Throwable? = null) = Log.e(tag, msg, t)
}
