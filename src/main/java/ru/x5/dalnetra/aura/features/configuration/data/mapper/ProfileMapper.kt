/*
 * Converts a profile API response into the domain Configuration.Profile, turning its string dates
 * and times into kotlinx-datetime values. mapProfile copies the plain fields and hands each shift
 * and vacation to the private helpers below. Parsing is strict, so a malformed date or time string
 * throws instead of producing null.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.features.configuration.data.api.model.ProfileResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.ShiftResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.VacationResponse
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

/**
 * A null isActive becomes false, while the other nullable fields pass through unchanged. Only
 * todayShift is optional; shifts and vacation are mapped element by element.
 */
internal fun mapProfile(response: ProfileResponse): Configuration.Profile {
    return Configuration.Profile(
        id = response.id,
        role = response.role,
        roleName = response.roleName,
        position = response.position,
        photo = response.photo,
        firstName = response.firstName,
        lastName = response.lastName,
        middleName = response.middleName,
        primaryPersonNumber = response.personNumber,
        additionalPersonNumber = response.additionalPersonNumber,
        phone = response.phone,
        username = response.username,
        departments = response.departments,
        inStore = response.inStore,
        isActive = response.isActive == true,
        commercialNetwork = response.commercialNetwork,
        shifts = response.shifts.map { mapShift(it) },
        todayShift = response.todayShift?.let { mapShift(it) },
        vacations = response.vacation.map { mapVacation(it) },
    )
}

/**
 * Both bounds must be ISO calendar dates in year-month-day form, or LocalDate.parse throws.
 */
private fun mapVacation(response: VacationResponse): Configuration.Vacation {
    return Configuration.Vacation(
        typeId = response.typeId,
        label = response.label,
        begin = LocalDate.parse(response.begin),
        end = LocalDate.parse(response.end),
        details = response.details,
    )
}

/**
 * The planned date, begin and end are required and strictly parsed. The actual times stay null
 * when absent.
 */
private fun mapShift(response: ShiftResponse): Configuration.Shift {
    return Configuration.Shift(
        date = LocalDate.parse(response.date),
        begin = LocalTime.parse(response.begin),
        end = LocalTime.parse(response.end),
        actualTimeBegin = response.actualTimeBegin?.parseIso8601AsLocalDateTime(),
        actualTimeEnd = response.actualTimeEnd?.parseIso8601AsLocalDateTime(),
    )
}

/**
 * Instant.parse needs a zone offset or a Z in the string. The result is wall-clock time in UTC,
 * not in the device zone, so a value at 10:00 with a +03:00 offset becomes 07:00.
 */
private fun String.parseIso8601AsLocalDateTime(): LocalDateTime {
    return Instant.parse(this).toLocalDateTime(TimeZone.UTC)
}
