/*
 * Converts LocalDateTime to and from strings, epoch milliseconds and other zones, and compares it
 * with today's date. Formatting and parsing both go through DateTimePattern. The conversions and
 * day checks use the system default zone and clock, so their results follow the device settings.
 */
package ru.x5.una.utils.date

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

// Format: LocalDateTime -> String
fun LocalDateTime.format(dateTimePattern: DateTimePattern): String {
    return format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))
}

// Parse: String -> LocalDateTime
fun String.parse(dateTimePattern: DateTimePattern): LocalDateTime {
    val formatter = DateTimeFormatter.ofPattern(dateTimePattern.pattern, Locale.getDefault())
    // Tries a full date-time first, then a date alone at midnight, then a time alone on today's
    // date. For example, DD_MM_YYYY applied to "01.09.2021" fails the first attempt and yields
    // 2021-09-01T00:00. If the last attempt fails, its exception is thrown to the caller.
    return runCatching { LocalDateTime.parse(this, formatter) }.getOrElse {
        runCatching { LocalDate.parse(this, formatter).atStartOfDay() }.getOrElse {
            LocalTime.parse(this, formatter).atDate(LocalDate.now())
        }
    }
}

fun ofTimeStamp(timeStamp: Long): LocalDateTime {
    return Instant.ofEpochMilli(timeStamp)
        .atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun LocalDateTime.withLocalTimeZone(
    fromZoneId: ZoneId = ZoneId.of("UTC")
): LocalDateTime {
    // Treats the wall-clock value as being in fromZoneId and returns the same instant in the
    // device zone, so 12:00 UTC becomes 15:00 in a UTC+3 zone.
    return atZone(fromZoneId)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
}

fun LocalDateTime.isToday(): Boolean {
    return toLocalDate().isEqual(LocalDate.now())
}

fun LocalDateTime.isYesterday(): Boolean {
    return toLocalDate().isEqual(LocalDate.now().minusDays(1))
}

fun LocalDateTime.isDayBeforeYesterday(): Boolean {
    return toLocalDate().isEqual(LocalDate.now().minusDays(2))
}
