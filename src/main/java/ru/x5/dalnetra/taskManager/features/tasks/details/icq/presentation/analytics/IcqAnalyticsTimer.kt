package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal class IcqAnalyticsTimer(private val timeSource: TimeSource) {
    /**
     * Null means never started or stopped, so elapsedMs then gives null rather than zero.
     */
    private var mark: TimeMark? = null

    /**
     * Calling again restarts the count from now.
     */
    fun start() {
        mark = timeSource.markNow()
    }

    fun stop() {
        mark = null
    }

    /**
     * Возвращает время, прошедшее с момента [start], или `null`, если таймер
     * не запущен или остановлен.
     */
    fun elapsedMs(): Long? = mark?.elapsedNow()?.inWholeMilliseconds
}
