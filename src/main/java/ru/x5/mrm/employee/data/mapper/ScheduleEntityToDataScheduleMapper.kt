/*
 * Turns a stored schedule row, whose date and times are held as strings, into the typed schedule
 * model by parsing each of them.
 */
package ru.x5.mrm.employee.data.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.employee.data.model.Schedule

/**
 * Маппер [ScheduleEntity] сущность из БД
 * в [Schedule] модель.
 */
internal object ScheduleEntityToDataScheduleMapper : (ScheduleEntity) -> Schedule {

    override operator fun invoke(entity: ScheduleEntity): Schedule {
        // The date is parsed with YYYY_MM_DD and both times with HH_MM.
        return Schedule(
            date = entity.date.parse(DateTimePattern.YYYY_MM_DD),
            timeBegin = entity.timeBegin.parse(DateTimePattern.HH_MM),
            timeEnd = entity.timeEnd.parse(DateTimePattern.HH_MM),
        )
    }
}
