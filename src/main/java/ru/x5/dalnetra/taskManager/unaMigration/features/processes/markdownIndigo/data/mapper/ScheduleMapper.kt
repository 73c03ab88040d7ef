/*
 * Turns stored schedule rows into domain schedule items, keeping the order of the list. Each
 * wrapper pairs a schedule item entity with its week-day entities, and mapWeekDays converts those
 * week days.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleWeekDay
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleWeekDayItem

object ScheduleMapper {

    operator fun invoke(wrappers: List<MarkdownIndigoScheduleItemWrapper>): List<MarkdownScheduleItem> =
        wrappers.map { item ->
            MarkdownScheduleItem(
                code = item.scheduleItem.code,
                name = item.scheduleItem.name,
                weekDays = mapWeekDays(item.weekDays)
            )
        }

    /**
     * Each stored week-day number is looked up with MarkdownScheduleWeekDay.of. The !! turns a
     * null result into a NullPointerException, so one unmatched number stops the mapping of the
     * whole list.
     */
    private fun mapWeekDays(weekDays: List<MarkdownIndigoScheduleWeekDayEntity>) = weekDays.map { weekDay ->
        MarkdownScheduleWeekDayItem(
            weekDay = MarkdownScheduleWeekDay.of(weekDay.number)!!,
            time = weekDay.time,
        )
    }
}
