/*
 * Converts one stored schedule row into a TodayShift, building the planned start and end by
 * joining the row's date with its begin and end times.
 */
package ru.x5.una.features.employees.profile.data.mapper

import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.una.features.employees.common.domain.model.TodayShift
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

internal object EmployeeTodayShiftMapper : (ScheduleEntity) -> TodayShift {
    override fun invoke(response: ScheduleEntity): TodayShift {
        return TodayShift(
            startDateTime = "${response.date} ${response.timeBegin}".parse(DateTimePattern.YYYY_MM_DD_HH_MM),
            endDateTime = "${response.date} ${response.timeEnd}".parse(DateTimePattern.YYYY_MM_DD_HH_MM),
            employeeEnterDateTime = response.actualTimeBegin?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
            employeeExitDateTime = response.actualTimeEnd?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
        )
    }
}
