/*
 * Extension helpers that convert between wall-clock dates and times, instants and epoch
 * milliseconds, using the system time zone unless a zone is passed. The hour and day additions
 * work in absolute elapsed time, while the month and year additions use calendar fields and keep
 * the time of day.
 */
package ru.x5.dalnetra.platform.core.formatting.time

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun LocalDateTime.Companion.now(timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDateTime {
    return Clock.System.now().toLocalDateTime(timeZone)
}

fun LocalDate.Companion.now(timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDate {
    return LocalDateTime.now(timeZone).date
}

fun LocalDate.isToday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return this == LocalDate.now(timeZone)
}

/**
 * The timestamp is milliseconds since the Unix epoch, read as an instant and shown as wall time in
 * the given zone.
 */
fun LocalDateTime.Companion.fromTimeStamp(timeStamp: Long, timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDateTime {
    return Instant
        .fromEpochMilliseconds(timeStamp)
        .toLocalDateTime(timeZone)
}

/**
 * Reads the receiver as wall time in timeZone and re-expresses it in the system zone. For example,
 * 12:00 UTC becomes 15:00 on a UTC+3 device.
 */
fun LocalDateTime.withLocalTimeZone(timeZone: TimeZone = TimeZone.UTC): LocalDateTime {
    return this.toInstant(timeZone)
        .toLocalDateTime(TimeZone.currentSystemDefault())
}

/**
 * Only the date part is compared, so any time on the current day in that zone counts.
 */
fun LocalDateTime.isToday(timeZone: TimeZone = TimeZone.currentSystemDefault()): Boolean {
    return this.date == LocalDateTime.now(timeZone).date
}

fun Clock.Companion.epochMillisNow(): Long {
    return Clock.System.now().toEpochMilliseconds()
}

fun LocalDateTime.toEpochMillis(timeZone: TimeZone = TimeZone.currentSystemDefault()): Long {
    return this
        .toInstant(timeZone)
        .toEpochMilliseconds()
}

/**
 * Adds exact elapsed hours through an instant, so across a daylight-saving change the wall clock
 * may not move by the same amount.
 */
fun LocalDateTime.plusHours(hours: Int): LocalDateTime {
    return this
        .toInstant(TimeZone.currentSystemDefault())
        .plus(hours.hours)
        .toLocalDateTime(TimeZone.currentSystemDefault())
}

/**
 * A day here is a fixed 24 hours, so across a daylight-saving change the resulting wall time can
 * shift by an hour.
 */
fun LocalDateTime.plusDays(days: Int): LocalDateTime {
    return this
        .toInstant(TimeZone.currentSystemDefault())
        .plus(days.days)
        .toLocalDateTime(TimeZone.currentSystemDefault())
}

/**
 * Uses calendar arithmetic with no time zone, clamping to the month end. For example, 31 January
 * plus 1 month gives 28 or 29 February.
 */
fun LocalDateTime.plusMonths(months: Int): LocalDateTime {
    val newDate = this.date.plus(DatePeriod(months = months))
    return LocalDateTime(newDate, this.time)
}

/**
 * 29 February plus 1 year is clamped to 28 February.
 */
fun LocalDateTime.plusYears(years: Int): LocalDateTime {
    val newDate = this.date.plus(DatePeriod(years = years))
    return LocalDateTime(newDate, this.time)
}
