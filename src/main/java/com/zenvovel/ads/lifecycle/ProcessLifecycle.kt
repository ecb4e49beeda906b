package com.zenvovel.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.zenvovel.ads.lifecycle.api.ActivityRecorder

/** Whether one of the app's activities is started; the app's coming to the front is recorded. */
internal object ProcessLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Count of started activities; zero means the app is in the background.
     */
    private var started = 0

    fun register(context: Context) {
        val app = context.applicationContext as Application
        // Unregistering first keeps repeated register calls from adding the callbacks twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun isForeground() = started > 0

    override fun onActivityStarted(activity: Activity) {
        // Records only on the step from 0 to 1. Going from A to B, B starts (1 to 2) before A
        // stops (2 to 1), so no record.
        if (started++ == 0) ActivityRecorder.recordIfForeground(activity.applicationContext)
    }

    override fun onActivityStopped(activity: Activity) {
        // Floored at 0 in case a stop comes without its start, e.g. when registered while an
        // activity was already started.
        started = maxOf(0, started - 1)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
