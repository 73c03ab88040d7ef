/*
 * Tracks the activity that most recently reached created, started or resumed, by registering
 * itself for the application's lifecycle callbacks on construction. The reference is weak, so it
 * does not keep an activity alive. It is not cleared on pause, stop or destroy.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

class UnaActivityManager(app: Application) : Application.ActivityLifecycleCallbacks {
    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    var activityReference: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
