/*
 * Pairs a day schedule row with its point rows, filled in code rather than by Room.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.DayScheduleEntity
import ru.x5.mrm.database.entities.DaySchedulePointEntity

class DayScheduleWithPoints(
    val dayScheduleEntity: DayScheduleEntity,
    val points: List<DaySchedulePointEntity>
)
