package ru.x5.dalnetra.aura.app.bridge

import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class MrmUnaBridgeAnalyticsConfiguration(
    private val analytics: Analytics,
    private val errorTracker: ErrorTracker,
) : BridgeAndroidAnalytics {

    override fun sendMessage(message: String) {
        analytics.sendEvent(AnalyticsEvent(message))
    }

    override fun sendError(throwable: Throwable): String {
        // Blocks the calling thread until the tracker returns its string; no result falls through
        // to the empty string.
        runBlocking { errorTracker.sendError(throwable) }?.let { return it }
        return ""
    }
}
