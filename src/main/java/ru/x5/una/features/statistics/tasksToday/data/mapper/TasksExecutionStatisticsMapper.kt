/*
 * Turns the raw task-execution dashboard response into the domain model by copying its three
 * status counts and parsing its optional timestamp text into a date-time value.
 */
package ru.x5.una.features.statistics.tasksToday.data.mapper

import ru.x5.una.features.statistics.tasksToday.data.api.model.TaskExecutionStatisticsResponse
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksExecutionStatistics
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

internal object TasksExecutionStatisticsMapper: (TaskExecutionStatisticsResponse) -> TasksExecutionStatistics {
    /**
     * The counts are copied unchanged, and updatedAt stays null when the response has none, so the
     * pattern parser only runs on a value that is present.
     */
    override fun invoke(response: TaskExecutionStatisticsResponse): TasksExecutionStatistics = with(response) {
        TasksExecutionStatistics(
            notStartedCount = response.notStartedCount,
            inProgressCount = response.inProgressCount,
            completedCount = response.completedCount,
            updatedAt = updatedAt?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
        )
    }
}
