/*
 * Contract for reporting app start events to a tracker; the implementation feeds each event to its
 * current start state, and startChildSpan may return null.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName

interface AppStartTracker {
    fun onAppCreate(timeInMillis: Long, appStartMetrics: List<AppStartMetric>)

    fun onComponentCreated(name: String, startTimestamp: Long, isRecreated: Boolean)

    fun onDeeplink()

    fun onNotTypicalFlow()

    fun onPushNotification()

    fun onHidden()

    fun onAppClosed()

    fun onError()

    fun onMainContentLoadingStarted()

    fun onMainContentLoaded()

    fun onMainContentShowed()

    fun startChildSpan(name: SpanName): PerformanceSpan?

    fun onMainViewPointShowed(fromCache: Boolean)

    /**
     * A named interval handed to onAppCreate, which passes the whole list on to the current start
     * state.
     */
    data class AppStartMetric(
        val name: SpanName,
        val start: Long,
        val end: Long,
    )
}
