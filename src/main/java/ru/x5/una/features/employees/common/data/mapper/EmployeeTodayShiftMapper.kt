package ru.x5.una.features.employees.common.data.mapper

import ru.x5.una.features.employees.common.data.api.model.EmployeeTodayShiftResponse
import ru.x5.una.features.employees.common.domain.model.TodayShift
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.parse

internal object EmployeeTodayShiftMapper : (EmployeeTodayShiftResponse) -> TodayShift {
    override fun invoke(response: EmployeeTodayShiftResponse): TodayShift {
        // Planned begin and end come as separate date and time-of-day fields. They are joined with
        // a space so that one YYYY_MM_DD_HH_MM pattern can parse them.
        return TodayShift(
            timeBegin = parse(
                text = "${response.date} ${response.timeBegin}",
                pattern = DateTimePattern.YYYY_MM_DD_HH_MM
            ),
            timeEnd = parse(
                text = "${response.date} ${response.timeEnd}",
                pattern = DateTimePattern.YYYY_MM_DD_HH_MM
            ),
            actualTimeBegin = response.actualTimeBegin?.let {
                // Actual times arrive as full timestamps and use a different pattern. Each stays
                // null when absent.
                parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            },
            actualTimeEnd = response.actualTimeEnd?.let {
                parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            }
        )
    }
}
