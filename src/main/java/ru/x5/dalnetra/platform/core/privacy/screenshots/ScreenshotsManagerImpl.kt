/*
 * Tracks the last resumed activity through application-wide lifecycle callbacks and keeps one
 * shared flag for whether captures are prevented. Every activity applies the flag when it is
 * created and again when it is resumed. allowScreenshots and preventScreenshots set the flag and
 * reapply it at once to the current activity. The window flag is always changed inside
 * runOnUiThread.
 */
package ru.x5.dalnetra.platform.core.privacy.screenshots

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Android: marks the windows of the app's activities secure (FLAG_SECURE) while captures are
 * prevented, for the activity on screen at once and for every activity that starts later.
 */
class ScreenshotsManagerImpl(application: Application) : ScreenshotsManager {

    /**
     * Volatile because allow and prevent may run on any thread, while the UI-thread block in apply
     * reads the flag.
     */
    @Volatile
    private var isPrevented = false

    /**
     * A weak reference, so a finished activity is not held here; it is null before the first
     * resume and after that activity is destroyed.
     */
    @Volatile
    private var current: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = apply(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
                apply(activity)
            }
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the current one, so destroying a
                // background activity leaves the tracked one in place.
                if (current?.get() === activity) current = null
            }
        })
    }

    override fun allowScreenshots() {
        isPrevented = false
        // With no live activity only the flag changes; the next create or resume applies it.
        current?.get()?.let(::apply)
    }

    override fun preventScreenshots() {
        isPrevented = true
        current?.get()?.let(::apply)
    }

    private fun apply(activity: Activity) {
        // The flag is read when the block runs, so if calls race, the value set last wins.
        activity.runOnUiThread {
            if (isPrevented) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
