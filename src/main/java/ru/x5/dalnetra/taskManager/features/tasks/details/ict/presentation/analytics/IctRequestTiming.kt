package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import kotlin.time.TimeMark

/**
 * Отметка времени начала запроса задачи.
 */
interface IctRequestTiming {
    /**
     * Caller keeps the mark and measures request duration from it.
     */
    fun requestStarted(): TimeMark
}
