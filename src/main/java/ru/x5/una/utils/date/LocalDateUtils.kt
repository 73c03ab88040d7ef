/*
 * Adds LocalDate formatting and checks against the system date, plus LocalDateTime helpers for
 * epoch milliseconds in a chosen zone and for truncation to midnight.
 */
package ru.x5.una.utils.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Format: LocalDate -> String
fun LocalDate.format(datePattern: DateTimePattern): String {
    return format(DateTimeFormatter.ofPattern(datePattern.pattern))
}

fun LocalDate.isToday(): Boolean {
    return isEqual(LocalDate.now())
}

fun LocalDate.isYesterday(): Boolean {
    return isEqual(LocalDate.now().minusDays(1))
}

fun LocalDate.isDayBeforeYesterday(): Boolean {
    return isEqual(LocalDate.now().minusDays(2))
}

fun LocalDateTime.currentMillis(zoneId: ZoneId = ZoneId.systemDefault()): Long {
    return atZone(zoneId).toInstant().toEpochMilli()
}

fun LocalDateTime.atStartOfDay(): LocalDateTime {
    // Keeps the date and zeroes every time field, so 2021-09-01T15:08:44 becomes 2021-09-01T00:00.
    return this.withHour(0).withMinute(0).withSecond(0).withNano(0)
}
