/*
 * Sends one Matomo event per call under a fixed category, then mirrors the category and name to
 * the optional callback.
 */
package ru.x5.mrm.analytics

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

class MatomoEventDispatcher(
    private val category: String,
    private val track: TrackHelper,
    private val tracker: Tracker,
    private val matomoCallbackTracker: ((String, String) -> Unit)? = null
) {

    fun event(event: AnalyticsEvent) {
        track.event(category, event.name).apply {
            // Float keeps exact milliseconds only up to 16,777,216, about 4.6 hours.
            if (event is AnalyticsEvent.RequestTime) {
                value(event.timeInMillis.toFloat())
            }
        }.with(tracker)

        matomoCallbackTracker?.invoke(category, event.name)
    }
}
