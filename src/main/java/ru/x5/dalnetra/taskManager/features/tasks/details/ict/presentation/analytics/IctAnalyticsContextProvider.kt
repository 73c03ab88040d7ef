package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/**
 * Supplies the current per-screen context (taskId, task status, read-only flag) for analytics.
 */
internal fun interface IctAnalyticsContextProvider {
    /**
     * Returns an immutable snapshot, so later screen changes do not alter a context already
     * captured.
     */
    fun current(): IctAnalyticsContext
}
