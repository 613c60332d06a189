/*
 * Tracks live activities in creation order: each is added in onActivityCreated and removed in
 * onActivityDestroyed, and the other callbacks do nothing. Callers get a copy of the list, so
 * finishing activities while iterating over it does not change it.
 */
package com.melmezo.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the stack of live activities; App.init registers it for the activity callbacks.
 */
object ActivityUtils : Application.ActivityLifecycleCallbacks {
    internal val activities = ArrayList<Activity>()

    @JvmStatic
    fun getActivityList(): List<Activity> = ArrayList(activities)

    @JvmStatic
    fun finishAllActivities() = getActivityList().reversed().forEach { it.finish() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
