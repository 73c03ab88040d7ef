/*
 * Sends events to Matomo through one shared Tracker and a TrackHelper that holds the user's custom
 * dimensions. setProperties sets the user ID and dimensions, create hands the current helper to a
 * new dispatcher, and clear drops both.
 */
package ru.x5.mrm.analytics

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

class MatomoAnalyticsImpl(
    private val tracker: Tracker,
    private val matomoCallbackTracker: ((String, String) -> Unit)? = null
) : MatomoAnalytics {

    /**
     * Replaced by setProperties and clear; dispatchers get whichever helper is current when create
     * runs.
     */
    private var track = TrackHelper.track()

    override fun setup() {
        track.download().with(tracker)
    }

    override fun setProperties(username: String?, role: String?, sapCode: String?) {
        tracker.setUserId(username)
        // Call this before create so new dispatchers send the role and SAP code dimensions.
        track = track
            .dimension(ROLE_DIMENSION_ID, role)
            .dimension(SAP_CODE_DIMENSION_ID, sapCode)
    }

    override fun create(analyticsCategory: AnalyticsCategory) =
        MatomoEventDispatcher(analyticsCategory.categoryName, track, tracker, matomoCallbackTracker)

    override fun clear() {
        tracker.setUserId(null)
        // A fresh helper carries no dimensions from the previous user.
        track = TrackHelper.track()
    }

    private companion object {
        const val ROLE_DIMENSION_ID = 2
        const val SAP_CODE_DIMENSION_ID = 1
    }
}
