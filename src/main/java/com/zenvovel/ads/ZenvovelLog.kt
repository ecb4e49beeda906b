package com.zenvovel.ads

import android.util.Log

/** The SDK's log, under the tag "Zenvovel". */
object ZenvovelLog {

    private const val TAG = "Zenvovel"

    fun v(msg: String) = Log.v(TAG, msg)

    /**
     * When t is null, only the message is logged.
     */
    fun d(msg: String, t: Throwable? = null) = Log.d(TAG, msg, t)

    fun w(msg: String) = Log.w(TAG, msg)

    fun e(msg: String, t: Throwable? = null) = Log.e(TAG, msg, t)
}
