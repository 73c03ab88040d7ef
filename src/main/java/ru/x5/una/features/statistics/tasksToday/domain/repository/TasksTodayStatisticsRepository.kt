/*
 * Declares the two suspending reads that supply today's task statistics: one for execution counts,
 * one for per-kind progress.
 */
package ru.x5.una.features.statistics.tasksToday.domain.repository

import ru.x5.una.features.statistics.tasksToday.domain.model.TasksExecutionStatistics
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksProgressStateStatistics

interface TasksTodayStatisticsRepository {
    suspend fun getExecutionStatistics(): TasksExecutionStatistics

    suspend fun getProgressStateStatistics(): TasksProgressStateStatistics
}
