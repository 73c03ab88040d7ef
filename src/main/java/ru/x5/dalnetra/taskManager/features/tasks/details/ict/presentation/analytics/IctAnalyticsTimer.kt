package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Measures the time elapsed since [start]; [elapsedMs] is null when not started or after [stop].
 */
internal class IctAnalyticsTimer(private val timeSource: TimeSource) {
    private var mark: TimeMark? = null

    /**
     * A second start() restarts the measurement from now and discards the earlier mark.
     */
    fun start() { mark = timeSource.markNow() }
    fun stop() { mark = null }
    /**
     * Truncates, so 1.9 ms elapsed reports 1.
     */
    fun elapsedMs(): Long? =
        mark?.elapsedNow()?.inWholeMilliseconds
}
