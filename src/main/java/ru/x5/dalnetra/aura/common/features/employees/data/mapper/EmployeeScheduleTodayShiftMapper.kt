/*
 * Turns a stored schedule row into the domain TodayShift by joining its date with the planned
 * begin and end times and parsing them; the actual times pass through unchanged.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.char

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.features.employees.domain.model.TodayShift

internal object EmployeeScheduleTodayShiftMapper {

    operator fun invoke(entity: ScheduleEntity): TodayShift {
        return entity.run {
            // The pattern is ISO date, one space, ISO time, so the stored date and times must be
            // in ISO form or parse throws.
            val formatter = LocalDateTime.Format {
                date(LocalDate.Formats.ISO)
                char(' ')
                time(LocalTime.Formats.ISO)
            }
            TodayShift(
                startDateTime = formatter.parse("$date $timeBegin"),
                endDateTime = formatter.parse("$date $timeEnd"),
                employeeEnterDateTime = actualTimeBegin,
                employeeExitDateTime = actualTimeEnd,
            )
        }
    }
}
