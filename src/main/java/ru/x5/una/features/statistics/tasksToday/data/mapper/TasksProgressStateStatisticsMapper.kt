/*
 * Turns the raw task-progress dashboard response into the domain model. Each task category's flat
 * done and total fields are paired into one Counter, and an optional zoned timestamp becomes a
 * local date-time.
 */
package ru.x5.una.features.statistics.tasksToday.data.mapper

import java.time.ZonedDateTime

import ru.x5.una.features.statistics.tasksToday.data.api.model.TaskProgressStateStatisticsResponse
import ru.x5.una.features.statistics.tasksToday.domain.model.TasksProgressStateStatistics

internal object TasksProgressStateStatisticsMapper: (TaskProgressStateStatisticsResponse) -> TasksProgressStateStatistics {
    /**
     * The timestamp is read with ZonedDateTime.parse, which expects ISO zoned text such as
     * 2024-01-01T10:00:00+03:00. toLocalDateTime then drops the offset and keeps the wall-clock
     * time, here 10:00. Malformed text throws DateTimeParseException out of the mapper.
     */
    override fun invoke(response: TaskProgressStateStatisticsResponse): TasksProgressStateStatistics = with(response) {
        // Six categories each take a done and total pair, and the mapper passes both numbers
        // through without checking that done is at most total.
        TasksProgressStateStatistics(
            checkShelf = TasksProgressStateStatistics.Counter(
                done = response.checkShelfDoneCount,
                total = response.checkShelfTotalCount
            ),
            checkExpiration = TasksProgressStateStatistics.Counter(
                done = response.checkExpirationDoneCount,
                total = response.checkExpirationTotalCount
            ),
            coTask = TasksProgressStateStatistics.Counter(
                done = response.coTaskDoneCount,
                total = response.coTaskTotalCount
            ),
            tagUpdate = TasksProgressStateStatistics.Counter(
                done = response.tagUpdateDoneCount,
                total = response.tagUpdateTotalCount
            ),
            newPlanogram = TasksProgressStateStatistics.Counter(
                done = response.newPlanogramDoneCount,
                total = response.newPlanogramTotalCount
            ),
            dtoTask = TasksProgressStateStatistics.Counter(
                done = response.dtoTaskDoneCount,
                total = response.dtoTaskTotalCount
            ),
            updatedAt = updatedAt?.let { ZonedDateTime.parse(it).toLocalDateTime() }
        )
    }
}
