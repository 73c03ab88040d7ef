/*
 * No-op AppStartTracker in which every callback has an empty body and ignores its arguments, so
 * nothing is measured or reported.
 */
package com.solteza.observability.core.appstart.mock

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

class AppStartTrackerMock : AppStartTracker {
    override fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>) {
    }

    override fun onComponentCreated(name: String, startTimestamp: Long, isRecreated: Boolean) {
    }

    override fun onDeeplink() {}
    override fun onNotTypicalFlow() {}
    override fun onHidden() {}
    override fun onPushNotification() {}
    override fun onAppClosed() {}
    override fun onError() {}
    override fun onMainContentLoadingStarted() {}
    override fun onMainContentLoaded() {}
    override fun onMainContentShowed() {}
    /**
     * Returns null instead of a span, so callers must handle the nullable result, and nothing is
     * started that would later need ending.
     */
    override fun startChildSpan(name: SpanName): PerformanceSpan? = null
    override fun onMainViewPointShowed(fromCache: Boolean) {}
}
