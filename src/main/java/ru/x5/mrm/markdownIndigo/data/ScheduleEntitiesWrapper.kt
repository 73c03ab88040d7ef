/*
 * Pairs the item and week-day entity lists produced together from one list of schedule responses.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity

class ScheduleEntitiesWrapper(
    val scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
    val scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>
)
