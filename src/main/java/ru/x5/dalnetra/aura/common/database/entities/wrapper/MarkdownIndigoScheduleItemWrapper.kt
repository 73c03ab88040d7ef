/*
 * Groups a schedule item with the week-day rows of its store.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity

/**
 * weekDays is matched on mdstore_id, not on the item itself, so two schedule items with the same
 * mdstore_id receive the same list. A store with no week-day rows gives an empty list.
 */
@Deprecated("")
class MarkdownIndigoScheduleItemWrapper(
    @Embedded
    val scheduleItem: MarkdownIndigoScheduleItemEntity,

    @Relation(
        parentColumn = "mdstore_id",
        entityColumn = "mdstore_id"
    )
    val weekDays: List<MarkdownIndigoScheduleWeekDayEntity>
)
