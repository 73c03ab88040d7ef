package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeMark

/**
 * Marks the start of a request so its duration can be measured.
 */
internal interface IcqRequestTiming {
    /**
     * Each call returns a new mark; read its elapsedNow() when the request ends.
     */
    fun requestStarted(): TimeMark
}
