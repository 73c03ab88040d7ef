/*
 * Turns a today-shift response into TodayShift date-times. The planned start and end are built by
 * joining the shift date and each time string with a space and parsing the result with one
 * pattern. The actual enter and exit timestamps use a separate pattern and stay null when absent.
 */
package ru.x5.una.features.employees.common.data.mapper

import ru.x5.una.features.employees.common.data.api.model.EmployeeTodayShiftResponse
import ru.x5.una.features.employees.common.domain.model.TodayShift
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

internal object EmployeeTodayShiftMapper : (EmployeeTodayShiftResponse) -> TodayShift {
    override fun invoke(response: EmployeeTodayShiftResponse): TodayShift {
        return TodayShift(
            startDateTime = "${response.date} ${response.timeBegin}".parse(
                DateTimePattern.YYYY_MM_DD_HH_MM
            ),
            endDateTime = "${response.date} ${response.timeEnd}".parse(
                DateTimePattern.YYYY_MM_DD_HH_MM
            ),
            employeeEnterDateTime = response.actualTimeBegin?.let {
                // The actual times are parsed on their own, without the shift date prepended,
                // unlike the planned start and end.
                it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            },
            employeeExitDateTime = response.actualTimeEnd?.let {
                it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            }
        )
    }
}
