/*
 * Contract for one state of the app-start measurement: each event method returns the step that
 * handles the next event, which may be itself, a later step or a terminal step, and startChildSpan
 * may return null.
 */
package com.solteza.observability.core.appstart.step

import com.solteza.observability.core.appstart.AppStartTracker
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

internal interface AppStartStep {
    fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): AppStartStep

    fun onMainContentShowed(): AppStartStep

    fun onMainViewPointShowed(fromCache: Boolean): AppStartStep

    fun onComponentCreated(name: String, startTimestamp: Long): AppStartStep

    fun onMainContentLoaded(): AppStartStep

    fun onMainContentLoadingStarted(): AppStartStep

    fun onMainViewPointShowingTimeout(): AppStartStep

    fun startChildSpan(name: SpanName): PerformanceSpan?
}
