/*
 * Builds the date and time formats used for display and turns dates into display text. Each
 * formatter function creates a new format from the kotlinx-datetime builder on every call. The
 * relative-label helpers compare a date with today's date in the system default time zone, read
 * from the clock on each call. The display helpers fall back to a day-and-month format when no
 * label applies.
 */
package ru.x5.dalnetra.analytics.common

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_FULL
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE

fun formatDDMonth(): DateTimeFormat<LocalDate> = LocalDate.Format {
    dayOfMonth()
    char(' ')
    monthName(MONTHS_GENITIVE)
}

fun formatDDMMYear(): DateTimeFormat<LocalDate> = LocalDate.Format {
    day()
    char('.')
    monthNumber()
    char('.')
    year()
}

fun formatDdMmYear(): DateTimeFormat<LocalDate> = LocalDate.Format {
    dayOfMonth()
    char('.')
    monthNumber()
    char('.')
    year()
}

/**
 * Dates from today back to two days ago get a relative label before the day-and-month text, joined
 * by a comma; older or future dates get only the day-and-month text.
 */
fun LocalDate.formatDDMonthWithRelativeDay(): String {
    val relativeLabel = getRelativeLabel(RelativeLabelDepth.DAY_BEFORE_YESTERDAY)
    val formatted = format(formatDDMonth())

    return if (relativeLabel != null) {
        "$relativeLabel, $formatted"
    } else {
        formatted
    }
}

/**
 * Formats the day before the receiver, not the receiver itself, and adds no relative label.
 */
fun LocalDate.formatDDMonthWithYesterday(): String {
    val yesterday = minus(1, DateTimeUnit.DAY)
    return yesterday.format(formatDDMonth())
}

fun formatDDMonthWithTime() = LocalDateTime.Format {
    dayOfMonth()
    char(' ')
    monthName(MONTHS_GENITIVE)
    chars(", ")
    hour()
    char(':')
    minute()
}

fun formatTime() = LocalDateTime.Format {
    hour()
    char(':')
    minute()
}

fun formatMonthName() = LocalDate.Format {
    monthName(MonthNames.LOCALIZED_FULL)
}

fun formatLocalDateTime() = LocalDateTime.Format {
    dayOfMonth()
    char(' ')
    monthName(MonthNames.LOCALIZED_FULL)
    char(' ')
    year()
    chars(", ")
    hour()
    char(':')
    minute()
}

fun formatLDTDDMonth() = LocalDateTime.Format {
    dayOfMonth()
    char(' ')
    monthName(MONTHS_GENITIVE)
}

fun formatMonthDay() = LocalDate.Format {
    year()
    char('-')
    monthNumber()
    char('-')
    day()
}

private const val NO_DATA_LABEL = "н/д"

/**
 * Expects year-month-day text; text that fails to parse yields the no-data label instead of
 * throwing.
 */
fun String.toMonthName(): String =
    formatMonthDay().parseOrNull(this)
        ?.format(formatMonthName())
        ?.uppercaseFirst()
        ?: NO_DATA_LABEL

/**
 * Keys are month names, so strings from the same month collapse to the last one in the list, and
 * all unparseable strings share the single no-data key.
 */
fun toMonthMap(dates: List<String>): Map<String, String> = dates.associateBy { it.toMonthName() }

/**
 * Unlike the overload below, this never returns null: dates older than two days, or in the future,
 * fall back to the date's own toString text.
 */
fun LocalDate.getRelativeLabel(): String {
    val today = Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .date

    return when (this) {
        today -> RelativeLabelDepth.TODAY.label
        today.minus(1, DateTimeUnit.DAY) -> RelativeLabelDepth.YESTERDAY.label
        today.minus(2, DateTimeUnit.DAY) -> RelativeLabelDepth.DAY_BEFORE_YESTERDAY.label
        else -> toString()
    }
}

/**
 * Today is always labelled, while yesterday and the day before are labelled only when depth
 * compares at least as high as their own entry; anything else returns null so callers can fall
 * back to a plain date.
 */
fun LocalDate.getRelativeLabel(depth: RelativeLabelDepth): String? {
    val today = Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .date

    return when (this) {
        today -> RelativeLabelDepth.TODAY.label
        today.minus(1, DateTimeUnit.DAY) -> {
            if (depth >= RelativeLabelDepth.YESTERDAY) RelativeLabelDepth.YESTERDAY.label else null
        }
        today.minus(2, DateTimeUnit.DAY) -> {
            if (depth >= RelativeLabelDepth.DAY_BEFORE_YESTERDAY) RelativeLabelDepth.DAY_BEFORE_YESTERDAY.label else null
        }
        else -> null
    }
}

fun String.formatDateStringToDisplay(
    depth: RelativeLabelDepth = RelativeLabelDepth.YESTERDAY
): String {
    // Instant.parse throws on text that is not an ISO instant; with the default depth, a date two
    // days back shows as day and month rather than a label.
    val date = Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault()).date
    return date.getRelativeLabel(depth) ?: date.format(formatDDMonth())
}
