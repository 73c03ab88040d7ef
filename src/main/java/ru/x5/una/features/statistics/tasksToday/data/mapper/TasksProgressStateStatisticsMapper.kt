package ru.x5.una.features.statistics.tasksToday.data.mapper

import java.time.ZonedDateTime

import ru.x5.una.features.statistics.tasksToday.data.api.model.TaskProgressStateStatisticsResponse
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksProgressStateStatistics

/**
 * Each Counter pairs a category's Done field with its Total field, and the planogram counter reads
 * the newPlanogram pair. Counts are copied without any checks.
 */
object TasksProgressStateStatisticsMapper: (TaskProgressStateStatisticsResponse) -> TasksProgressStateStatistics {
    override fun invoke(response: TaskProgressStateStatisticsResponse): TasksProgressStateStatistics = with(response) {
        // updatedAt is parsed as an ISO zoned date-time and then the zone is dropped, keeping the
        // wall-clock time as sent: ...T10:00+03:00 becomes 10:00 whatever the device zone. A
        // malformed string throws.
        TasksProgressStateStatistics(
            shelfCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.checkShelfDoneCount,
                totalCount = response.checkShelfTotalCount
            ),
            expirationCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.checkExpirationDoneCount,
                totalCount = response.checkExpirationTotalCount
            ),
            coTaskCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.coTaskDoneCount,
                totalCount = response.coTaskTotalCount
            ),
            tagUpdateCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.tagUpdateDoneCount,
                totalCount = response.tagUpdateTotalCount
            ),
            planogramCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.newPlanogramDoneCount,
                totalCount = response.newPlanogramTotalCount
            ),
            dtoTaskCounter = TasksProgressStateStatistics.Counter(
                completedCount = response.dtoTaskDoneCount,
                totalCount = response.dtoTaskTotalCount
            ),
            updatedAt = updatedAt?.let { ZonedDateTime.parse(it).toLocalDateTime() }
        )
    }
}
