// Stand-in for the Matomo Android SDK's TrackHelper: builds the parameters of a hit (custom dimensions, events, the app download) for Tracker.
package org.matomo.sdk.extra

import org.matomo.sdk.Tracker

class TrackHelper private constructor(private val base: Map<String, String>) {
    fun dimension(id: Int, value: String?): TrackHelper =
        TrackHelper(if (value == null) base - "dimension$id" else base + ("dimension$id" to value))

    fun event(category: String, action: String) = EventBuilder(base + mapOf("e_c" to category, "e_a" to action))

    fun download() = Download(base + ("download" to "application"))

    class EventBuilder internal constructor(private var parameters: Map<String, String>) {
        fun value(value: Float): EventBuilder = apply { parameters = parameters + ("e_v" to value.toString()) }
        fun with(tracker: Tracker) = tracker.track(parameters)
    }

    class Download internal constructor(private val parameters: Map<String, String>) {
        fun with(tracker: Tracker) = tracker.track(parameters)
    }

    companion object {
        fun track(): TrackHelper = TrackHelper(emptyMap())
    }
}
