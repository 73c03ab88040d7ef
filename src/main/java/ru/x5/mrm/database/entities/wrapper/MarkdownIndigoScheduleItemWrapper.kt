/*
 * Loads a markdown schedule item with the week-day rows whose markdownIndigoId equals the item's
 * id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity

/**
 * An item with no week days gets an empty list.
 */
class MarkdownIndigoScheduleItemWrapper(
    @Embedded
    val scheduleItem: MarkdownIndigoScheduleItemEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "markdownIndigoId"
    )
    val weekDays: List<MarkdownIndigoScheduleWeekDayEntity>
)
