/*
 * Splits the schedule API response into two flat lists for storage: item entities with code and
 * description, and week-day entities linked to their item by code. Separate passes over the same
 * responses build the two lists, which are returned together in a ScheduleEntitiesWrapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ScheduleEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ScheduleItemResponse

object ScheduleToEntitiesMapper {

    operator fun invoke(responses: List<ScheduleItemResponse>): ScheduleEntitiesWrapper =
        ScheduleEntitiesWrapper(
            scheduleItems = mapScheduleItems(responses),
            scheduleWeekDays = mapScheduleWeekDays(responses),
        )

    private fun mapScheduleItems(responses: List<ScheduleItemResponse>): List<MarkdownIndigoScheduleItemEntity> =
        responses.map {
            MarkdownIndigoScheduleItemEntity(
                code = it.code,
                name = it.desc,
            )
        }

    /**
     * Flattens the week days of every item into one list and copies the parent code into each row
     * as its link. For example, items with three and two week days give five rows. An item with no
     * week days still gets an item entity but adds no rows here.
     */
    private fun mapScheduleWeekDays(responses: List<ScheduleItemResponse>): List<MarkdownIndigoScheduleWeekDayEntity> {
        val items = mutableListOf<MarkdownIndigoScheduleWeekDayEntity>()

        for (itemResponse in responses) {
            for (weekDay in itemResponse.weekDays) {
                items.add(
                    MarkdownIndigoScheduleWeekDayEntity(
                        code = itemResponse.code,
                        number = weekDay.weekDay,
                        time = weekDay.time,
                    )
                )
            }
        }

        return items
    }
}
