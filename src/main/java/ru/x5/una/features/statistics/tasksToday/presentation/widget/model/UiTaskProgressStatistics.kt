/*
 * Progress of one task type; done or total is null when absent.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model

class UiTaskProgressStatistics(
    val taskType: UiStatisticsTaskType,
    val done: Int?,
    val total: Int?
)
