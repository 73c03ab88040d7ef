/*
 * Holds the tasks widget's state: per-type progress, counts by status, update time, and loading
 * and error flags.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model

import java.time.LocalDateTime

import ru.x5.una.base.ui.BaseUiState

/**
 * Starts with one row per task type, with null values, so every row exists before data arrives.
 */
data class TasksTodayUiState (
    val progressStatistics: List<UiTaskProgressStatistics> = UiStatisticsTaskType
        .entries
        .map { type -> UiTaskProgressStatistics(type, null, null) },
    val notStartedCount: Int? = null,
    val inProgressCount: Int? = null,
    val completedCount: Int? = null,
    val updatedAt: LocalDateTime? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false
) : BaseUiState {
    // Missing counts count as zero, so 3, null and 5 give 8.
    val totalTasksCount: Int
        get() = (this.notStartedCount ?: 0) +
                (this.inProgressCount ?: 0) +
                (this.completedCount ?: 0)
}
