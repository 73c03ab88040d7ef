/*
 * Converts database schedule wrappers into domain schedule items, keeping list order, copying code
 * and name and turning each week-day entity into a weekday and time pair.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper

/**
 * Implementing the function type lets this object be passed wherever a list-mapping function is
 * expected.
 */
object ScheduleMapper : (List<MarkdownIndigoScheduleItemWrapper>) -> List<MarkdownScheduleItem> {
    override operator fun invoke(wrappers: List<MarkdownIndigoScheduleItemWrapper>): List<MarkdownScheduleItem> {
        return wrappers.map {
            MarkdownScheduleItem(
                code = it.scheduleItem.code,
                name = it.scheduleItem.name,
                weekDays = mapWeekDays(it.weekDays)
            )
        }
    }

    private fun mapWeekDays(weekDays: List<MarkdownIndigoScheduleWeekDayEntity>): List<MarkdownScheduleWeekDayItem> {
        return weekDays.map {
            // A null number or one outside 1..5, such as 6, makes of return null, so this throws
            // NullPointerException.
            val weekDay = MarkdownScheduleWeekDay.of(it.number)!!
            MarkdownScheduleWeekDayItem(
                weekDay = weekDay,
                time = it.time
            )
        }
    }
}
