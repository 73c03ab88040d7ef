/*
 * Formats and parses java.time values through DateTimePattern or pattern constants, converts epoch
 * milliseconds and zones, and checks dates against the current day. Each pattern-based function
 * builds a new DateTimeFormatter from DateTimePattern.pattern on every call. The top-level
 * @JvmName functions forward to the extension forms, giving Java callers plainly named static
 * methods. The relative-day checks read the system clock and default zone on every call, so their
 * results change at midnight.
 */
package ru.x5.mrm.core.ktx

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.utils.DATE_PATTERN
import ru.x5.mrm.core.utils.FULL_DATE_PATTERN
import ru.x5.mrm.core.utils.SIMPLE_DATE_PATTERN
import ru.x5.mrm.core.utils.SIMPLE_DATE_PATTERN_DD_MM_YYYY
import ru.x5.mrm.core.utils.SIMPLE_DATE_PATTERN_DD_MM_YY
import ru.x5.mrm.core.utils.SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM_SS
import ru.x5.mrm.core.utils.DATE_TIME_PATTERN
import ru.x5.mrm.core.utils.HOUR_AND_MINUTE_PATTERN
import ru.x5.mrm.core.utils.TIME_PATTERN
import ru.x5.mrm.core.utils.SIMPLE_DATE_TIME_PATTERN

/**
 * The formatter uses the JVM default locale, so locale-sensitive text such as month names follows
 * the device setting; an invalid pattern makes ofPattern throw IllegalArgumentException.
 */
fun LocalDateTime.format(dateTimePattern: DateTimePattern): String =
    format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))

@JvmName("formatDateTime")
fun format(dateTime: LocalDateTime, pattern: DateTimePattern): String = dateTime.format(pattern)

fun LocalDate.format(dateTimePattern: DateTimePattern): String =
    format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))

fun ZonedDateTime.format(dateTimePattern: DateTimePattern): String =
    format(DateTimeFormatter.ofPattern(dateTimePattern.pattern))

// Tries a full date-time first, then a date at start of day, then a time on today's date.
fun String.parse(dateTimePattern: DateTimePattern): LocalDateTime {
    val formatter = DateTimeFormatter.ofPattern(dateTimePattern.pattern, Locale.getDefault())
    // Any failure at one step is swallowed and the next step is tried. Only an exception from the
    // last, time-only parse reaches the caller. For example, with pattern "dd.MM.yyyy" the text
    // "05.03.2024" fails as a date-time because it has no time fields, then parses as a date and
    // gives 2024-03-05T00:00.
    return runCatching {
        LocalDateTime.parse(this, formatter)
    }.getOrElse {
        runCatching {
            LocalDate.parse(this, formatter).atStartOfDay()
        }.getOrElse {
            // Text with only a time gets today's date from the system clock, so the same input
            // gives a different result on another day.
            LocalTime.parse(this, formatter).atDate(LocalDate.now())
        }
    }
}

@JvmName("parseText")
fun parse(text: String, pattern: DateTimePattern): LocalDateTime = text.parse(pattern)

/**
 * Duration.toDays drops the partial day, so 23h59m gives 0. The result is negative when date is
 * earlier than this value.
 */
fun LocalDateTime.getFullDaysDiff(date: LocalDateTime) =
    Duration.between(this, date).toDays().toInt()

/**
 * The milliseconds are read as an instant and shown as wall-clock time in the device's current
 * zone.
 */
fun ofTimeStamp(timeStamp: Long): LocalDateTime =
    Instant.ofEpochMilli(timeStamp)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

/**
 * Reads this wall-clock value as a time in fromZoneId and returns the same instant in the system
 * zone. For example, 12:00 read as UTC becomes 15:00 in a UTC+3 zone.
 */
fun LocalDateTime.withLocalTimeZone(fromZoneId: ZoneId = ZoneId.of("UTC")): LocalDateTime =
    atZone(fromZoneId)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()

/**
 * Only the date part is compared, so any time on the current date counts as today.
 */
fun LocalDateTime.isToday(): Boolean = toLocalDate().isEqual(LocalDate.now())

fun LocalDateTime.isYesterday(): Boolean = toLocalDate().isEqual(LocalDate.now().minusDays(1))

fun LocalDateTime.isDayBeforeYesterday(): Boolean = toLocalDate().isEqual(LocalDate.now().minusDays(2))

fun LocalDate.isToday(): Boolean = isEqual(LocalDate.now())

fun LocalDate.isYesterday(): Boolean = isEqual(LocalDate.now().minusDays(1))

fun LocalDate.isDayBeforeYesterday(): Boolean = isEqual(LocalDate.now().minusDays(2))

/**
 * Converts this value to epoch milliseconds; it does not read the current time.
 */
fun LocalDateTime.currentMillis(zoneId: ZoneId = ZoneId.systemDefault()) =
    atZone(zoneId).toInstant().toEpochMilli()

/**
 * Keeps the date and sets every time field, including nanoseconds, to zero.
 */
fun LocalDateTime.atStartOfDay(): LocalDateTime = withHour(0).withMinute(0).withSecond(0).withNano(0)

/**
 * Suppressing DEPRECATION is needed here because this calls the deprecated todayLocalDate.
 */
@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun todayLocalDateInString(): String =
    todayLocalDate().format(DATE_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalDate(): LocalDate =
    LocalDate.parse(this, DATE_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalFullDate(): LocalDate =
    LocalDate.parse(this, FULL_DATE_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalDatePatternDDmmYYYY(): LocalDate =
    LocalDate.parse(this, SIMPLE_DATE_PATTERN_DD_MM_YYYY)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalDatePatternDDmmYYYYHHMMSS(): LocalDateTime =
    LocalDateTime.parse(this, SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM_SS)

/**
 * The result is a LocalDate, so any time of day in the text is not kept.
 */
@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalDateTime(): LocalDate =
    LocalDate.parse(this, DATE_TIME_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDate.inStringBySimpleDatePattern(): String =
    format(SIMPLE_DATE_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDate.inStringByDatePatternDDmmYYYY(): String =
    format(SIMPLE_DATE_PATTERN_DD_MM_YYYY)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDate.inStringByDatePatternDDmmYY(): String =
    format(SIMPLE_DATE_PATTERN_DD_MM_YY)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDateTime.inStringByDatePatternDDmmYYYYHHMMSS(): String =
    format(SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM_SS)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalTime(): LocalTime =
    LocalTime.parse(this, HOUR_AND_MINUTE_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.parse()"))
fun String.parseLocalTimeByTimePattern(): LocalTime =
    LocalTime.parse(this, TIME_PATTERN)

/**
 * Formats with the same TIME_PATTERN as the LocalTime overload, so the date part is not part of
 * the output unless that pattern contains it.
 */
@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDateTime.inString(): String =
    format(TIME_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalTime.inString(): String =
    format(TIME_PATTERN)

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.format()"))
fun LocalDateTime.simpleDateTimeInString(): String = format(SIMPLE_DATE_TIME_PATTERN)

/**
 * These three read the system clock in the default zone.
 */
@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDate.now()"))
fun todayLocalDate(): LocalDate = LocalDate.now()

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalDateTime.now()"))
fun todayLocalDateTime(): LocalDateTime = LocalDateTime.now()

@Suppress("DEPRECATION")
@Deprecated("Migrate to java.time", ReplaceWith("java.time.LocalTime.now()"))
fun todayLocalTime(): LocalTime = LocalTime.now()
