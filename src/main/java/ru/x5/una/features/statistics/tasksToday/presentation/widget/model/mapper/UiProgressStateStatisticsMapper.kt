/*
 * Converts domain progress statistics into the six widget rows, one per task type, in the same
 * order as UiStatisticsTaskType. Each row copies done and total from its matching domain field. A
 * missing domain field still yields its row, with both values null, so the list length stays
 * fixed.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model.mapper

import ru.x5.una.features.statistics.tasksToday.domain.model.TasksProgressStateStatistics
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.UiStatisticsTaskType
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.UiTaskProgressStatistics

/**
 * Being a function type, the object can be passed wherever such a mapping is expected and called
 * directly with the statistics.
 */
object UiProgressStateStatisticsMapper : (TasksProgressStateStatistics) -> List<UiTaskProgressStatistics> {
    /**
     * Field names differ from the enum names: CO_TASKS reads coTask and DTO reads dtoTask. A new
     * enum entry needs a matching row here too.
     */
    override fun invoke(statistics: TasksProgressStateStatistics): List<UiTaskProgressStatistics> = listOf(
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.CHECK_SHELF,
            done = statistics.checkShelf?.done,
            total = statistics.checkShelf?.total
        ),
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.CHECK_EXPIRATION,
            done = statistics.checkExpiration?.done,
            total = statistics.checkExpiration?.total
        ),
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.CO_TASKS,
            done = statistics.coTask?.done,
            total = statistics.coTask?.total
        ),
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.TAG_UPDATE,
            done = statistics.tagUpdate?.done,
            total = statistics.tagUpdate?.total,
        ),
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.NEW_PLANOGRAM,
            done = statistics.newPlanogram?.done,
            total = statistics.newPlanogram?.total
        ),
        UiTaskProgressStatistics(
            taskType = UiStatisticsTaskType.DTO,
            done = statistics.dtoTask?.done,
            total = statistics.dtoTask?.total
        ),
    )
}
