/*
 * Defines the transitions of app start tracking: every event handler returns the state the tracker
 * stores next, with this meaning no change. startChildSpan alone returns a span rather than a
 * state.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

interface StartState {
    fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartTracker.AppStartMetric>): StartState

    fun onComponentCreated(name: String, startTimestamp: Long): StartState

    fun onDeeplink(): StartState

    fun onAppClosed(): StartState

    fun onNotTypicalFlow(): StartState

    fun onPushNotification(): StartState

    fun onHidden(): StartState

    fun onMainContentShowed(): StartState

    /**
     * Called instead of onComponentCreated when the tracker is told the component was recreated.
     */
    fun onComponentRecreated(name: String, startTimestamp: Long): StartState

    fun startChildSpan(name: SpanName): PerformanceSpan?

    fun onError(): StartState

    fun onMainViewPointShowed(fromCache: Boolean): StartState

    fun onMainViewPointShowingTimeout(): StartState

    fun onMainContentLoadingStarted(): StartState

    fun onMainContentLoaded(): StartState
}
