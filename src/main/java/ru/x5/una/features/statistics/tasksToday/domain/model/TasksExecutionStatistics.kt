/*
 * Holds nullable counts of tasks not started, in progress and completed, with an update time.
 */
package ru.x5.una.features.statistics.tasksToday.domain.model

import java.time.LocalDateTime

class TasksExecutionStatistics(
        // Не начато
        val notStartedCount: Int?,

        // В работе
        val inProgressCount: Int?,

        // Выполнено
        val completedCount: Int?,

        val updatedAt: LocalDateTime?,
)
