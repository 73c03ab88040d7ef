package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/**
 * Snapshot of the per-screen identifiers analytics needs: taskId, the current task status and the
 * read-only flag.
 */
internal data class IctAnalyticsContext(
    val taskId: String,
    val taskStatus: String?,
    val isReadOnly: Boolean,
)
