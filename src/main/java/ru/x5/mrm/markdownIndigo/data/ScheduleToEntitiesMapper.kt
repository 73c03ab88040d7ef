/*
 * Turns schedule item responses into database entities: one item entity per response and one
 * week-day entity per week-day entry, returned together in a wrapper. Because the object is a
 * function type, it can be passed wherever a plain mapper is expected.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.mrm.markdownIndigo.data.api.ScheduleItemResponse
import ru.x5.mrm.markdownIndigo.data.api.ScheduleItemWeekDayResponse

object ScheduleToEntitiesMapper : (List<ScheduleItemResponse>) -> ScheduleEntitiesWrapper {
    override fun invoke(responses: List<ScheduleItemResponse>): ScheduleEntitiesWrapper {
        return ScheduleEntitiesWrapper(
            scheduleItems = mapScheduleItems(responses),
            scheduleWeekDays = mapScheduleWeekDays(responses)
        )
    }

    private fun mapScheduleItems(responses: List<ScheduleItemResponse>): List<MarkdownIndigoScheduleItemEntity> {
        return responses.map { response ->
            MarkdownIndigoScheduleItemEntity(
                code = response.code,
                name = response.desc
            )
        }
    }

    /**
     * Flattens the nested week days, and each entity repeats its parent's code so it can be linked
     * back to the item. A response with no week days adds nothing, so two responses with 3 and 0
     * week days give 3 entities.
     */
    private fun mapScheduleWeekDays(responses: List<ScheduleItemResponse>): List<MarkdownIndigoScheduleWeekDayEntity> {
        val result = mutableListOf<MarkdownIndigoScheduleWeekDayEntity>()
        for (itemResponse in responses) {
            for (weekDay in itemResponse.weekDays) {
                result.add(
                    MarkdownIndigoScheduleWeekDayEntity(
                        code = itemResponse.code,
                        number = weekDay.weekDay,
                        time = weekDay.time
                    )
                )
            }
        }
        return result
    }
}
