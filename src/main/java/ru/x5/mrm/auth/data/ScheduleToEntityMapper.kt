/*
 * Maps one TodayShift, together with a caller-supplied employee id, into a ScheduleEntity. The
 * date and the planned and actual begin and end times are copied unchanged.
 */
package ru.x5.mrm.auth.data

import ru.x5.mrm.configuration.TodayShift
import ru.x5.mrm.database.entities.ScheduleEntity

internal object ScheduleToEntityMapper :
    (Int, TodayShift) -> ScheduleEntity {

    override fun invoke(employeeId: Int, shift: TodayShift) =
        ScheduleEntity(
            employeeId = employeeId,
            date = shift.date,
            timeBegin = shift.begin,
            timeEnd = shift.end,
            actualTimeBegin = shift.actualTimeBegin,
            actualTimeEnd = shift.actualTimeEnd,
        )

}
