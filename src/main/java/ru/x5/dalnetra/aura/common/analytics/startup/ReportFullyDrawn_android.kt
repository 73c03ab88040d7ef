/*
 * Android side of reportFullyDrawn: it holds the last registered Activity weakly and forwards the
 * call to it. Unregistering clears the reference only when the same Activity is passed.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.analytics.startup

import android.app.Activity
import java.lang.ref.WeakReference

private var fullyDrawnActivity: WeakReference<Activity> = WeakReference(null)

fun registerFullyDrawnActivity(activity: Activity) {
    fullyDrawnActivity = WeakReference(activity)
}

fun unregisterFullyDrawnActivity(activity: Activity) {
    if (fullyDrawnActivity.get() === activity) {
        fullyDrawnActivity = WeakReference(null)
    }
}

actual fun reportFullyDrawn() {
    fullyDrawnActivity.get()?.reportFullyDrawn()
}
