/*
 * Pairs a subtask id with an optional, nullable index for analytics events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

internal data class IctSubtaskRef(
    val id: String,
    val index: Int?,
)
