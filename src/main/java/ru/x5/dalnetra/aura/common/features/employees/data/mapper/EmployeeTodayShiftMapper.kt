/*
 * Converts a network today's shift into the domain TodayShift: the planned start and end join the
 * date and a time with a space and parse as ISO, and the actual enter and exit times, sent with an
 * offset, become local date-times when present.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeTodayShiftResponse
import ru.x5.dalnetra.aura.common.features.employees.domain.model.TodayShift

internal object EmployeeTodayShiftMapper {

    operator fun invoke(response: EmployeeTodayShiftResponse): TodayShift {
        return response.run {
            val formatter = LocalDateTime.Format {
                date(LocalDate.Formats.ISO)
                char(' ')
                time(LocalTime.Formats.ISO)
            }
            TodayShift(
                startDateTime = formatter.parse("$date $timeBegin"),
                endDateTime = formatter.parse("$date $timeEnd"),
                employeeEnterDateTime = actualTimeBegin?.let {
                    // toLocalDateTime takes the written clock fields and ignores the offset, so no
                    // zone conversion happens.
                    DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime()
                },
                employeeExitDateTime = actualTimeEnd?.let {
                    DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime()
                },
            )
        }
    }
}
