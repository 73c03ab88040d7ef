/*
 * Holds a done-and-total counter per task kind plus an update time, all nullable.
 */
package ru.x5.una.features.statistics.tasksToday.domain.model

import java.time.LocalDateTime

class TasksProgressStateStatistics(
        val checkShelf: Counter?,
        val checkExpiration: Counter?,
        val coTask: Counter?,
        val tagUpdate: Counter?,
        val newPlanogram: Counter?,
        val dtoTask: Counter?,
        val updatedAt: LocalDateTime?,
) {
    /**
     * Either value may be null independently of the other.
     */
    class Counter(
            val done: Int?,
            val total: Int?,
    )
}
