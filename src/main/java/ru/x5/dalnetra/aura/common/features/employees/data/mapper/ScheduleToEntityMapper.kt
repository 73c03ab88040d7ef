/*
 * Turns one shift from the API response into a ScheduleEntity for the given employee by parsing
 * its string fields.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.TodayShift

object ScheduleToEntityMapper {

    operator fun invoke(employeeId: Long, shift: TodayShift): ScheduleEntity {
        return with(shift) {
            // The date and planned times use plain ISO formats, while the actual times carry an
            // offset that is dropped, so 09:05:00+03:00 becomes local 09:05. Any malformed string
            // throws.
            ScheduleEntity(
                employeeId = employeeId,
                date = LocalDate.parse(date),
                timeBegin = LocalTime.parse(begin),
                timeEnd = LocalTime.parse(end),
                actualTimeBegin = actualTimeBegin?.let { DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime() },
                actualTimeEnd = actualTimeEnd?.let { DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime() },
            )
        }
    }
}
