/*
 * Conversion helpers between text, epoch milliseconds and kotlinx LocalDateTime. Parsing tries the
 * pattern as a full date-time, then as a date at midnight, then as a time on today's date. The
 * other helpers convert through Instant using the device's default time zone unless a zone is
 * passed.
 */
package ru.x5.una.kmp.utils.date

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun String.parse(dateTimePattern: DateTimePattern): LocalDateTime {
    // Failures are swallowed here so that the next, narrower reading can be tried.
    var result = runCatching {
        LocalDateTime.parse(
            input = this,
            format = LocalDateTime.Format {
                byUnicodePattern(dateTimePattern.pattern)
            }
        )
    }.getOrNull()
    if (result == null) {
        result = runCatching {
            // A date-only pattern such as DD_MM_YYYY lands here and gives that day at 00:00:00.
            LocalDate.parse(
                input = this,
                format = LocalDate.Format {
                    byUnicodePattern(dateTimePattern.pattern)
                }
            ).atTime(0, 0, 0)
        }.getOrNull()
    }
    if (result == null) {
        // Today's date is taken in UTC, so near midnight it can differ from the device's local
        // date.
        val now = Clock.System.now().toLocalDateTime(timeZone = TimeZone.UTC)
        // This last attempt is not wrapped, so text that matches none of the three readings
        // throws.
        result = now.date.atTime(
            time = LocalTime.parse(
                input = this,
                format = LocalTime.Format {
                    byUnicodePattern(dateTimePattern.pattern)
                }
            )
        )
    }

    return result
}

fun ofTimeStamp(
    timeStamp: Long,
): LocalDateTime = Instant
    .fromEpochMilliseconds(epochMilliseconds = timeStamp)
    .toLocalDateTime(timeZone = TimeZone.currentSystemDefault())

/**
 * Treats the wall time as being in timeZone and returns the same instant as device-local wall
 * time; with the default zone the result equals the input.
 */
fun LocalDateTime.withLocalTimeZone(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
) = toInstant(timeZone).toLocalDateTime(TimeZone.currentSystemDefault())

fun LocalDateTime.isToday() = date.isToday()

fun LocalDateTime.isYesterday() = date.isYesterday()

fun LocalDateTime.isDayBeforeYesterday() = date.isDayBeforeYesterday()

fun LocalDateTime.currentMillis(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
): Long = toInstant(timeZone).toEpochMilliseconds()

fun LocalDateTime.atStartOfDay(): LocalDateTime = date.atTime(0, 0, 0)

fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now()
    .toLocalDateTime(timeZone = TimeZone.currentSystemDefault())

/**
 * Adds days times 24 hours of elapsed time rather than calendar days, so across a daylight-saving
 * change the wall-clock hour shifts.
 */
fun LocalDateTime.plusDays(days: Int): LocalDateTime = toInstant(
    timeZone = TimeZone.currentSystemDefault(),
).plus(
    duration = days.days,
).toLocalDateTime(
    timeZone = TimeZone.currentSystemDefault(),
)

fun LocalDateTime.minusDays(days: Int): LocalDateTime = toInstant(
    timeZone = TimeZone.currentSystemDefault(),
).minus(
    duration = days.days,
).toLocalDateTime(
    timeZone = TimeZone.currentSystemDefault(),
)
