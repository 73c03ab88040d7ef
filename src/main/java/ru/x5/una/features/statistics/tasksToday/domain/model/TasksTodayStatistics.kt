/*
 * Pairs execution counts with per-kind progress counters; neither part may be null.
 */
package ru.x5.una.features.statistics.tasksToday.domain.model

class TasksTodayStatistics(
        val execution: TasksExecutionStatistics,
        val progressState: TasksProgressStateStatistics
)
