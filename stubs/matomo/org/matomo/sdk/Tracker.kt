// Stand-in for the Matomo Android SDK's Tracker (no registry serves it): keeps the user id and writes each tracked hit to logcat instead of sending it.
package org.matomo.sdk

import android.util.Log

class Tracker {
    var userId: String? = null
        private set

    fun setUserId(userId: String?): Tracker = apply { this.userId = userId }

    /** One hit with its parameters (the user id added), as the SDK would queue it for dispatch. */
    fun track(parameters: Map<String, String>) {
        val hit = userId?.let { parameters + ("uid" to it) } ?: parameters
        Log.d("Matomo", hit.entries.joinToString("&") { "${it.key}=${it.value}" })
    }
}
