/*
 * Computes local calendar dates used as defaults for date pickers: today in a time zone, month
 * edges and preset ranges that each end yesterday. Every default helper takes today as a
 * parameter, so a fixed date can be passed; otherwise it reads the system clock in the system
 * default zone.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar

import kotlin.time.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.DateBounds

fun todayLocal(timeZone: TimeZone = TimeZone.currentSystemDefault()): LocalDate =
    Clock.System.now().toLocalDateTime(timeZone).date

fun firstDayOfMonth(date: LocalDate): LocalDate =
    LocalDate(date.year, date.month.number, 1)

/**
 * Steps one month forward from the first, then back one day, so the library handles month lengths
 * and leap years: 2024-02-10 gives 2024-02-29.
 */
fun lastDayOfMonth(date: LocalDate): LocalDate =
    firstDayOfMonth(date).plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1))

fun defaultBounds(today: LocalDate = todayLocal()): DateBounds {
    // For today 2024-07-15, min is 2023-07-01 and max is 2024-07-14.
    val min = firstDayOfMonth(today).minus(DatePeriod(years = 1))
    val max = today.minus(DatePeriod(days = 1))
    return DateBounds(min, max)
}

fun defaultRange(today: LocalDate = todayLocal()): Pair<LocalDate, LocalDate> {
    // On the first of a month the current month has no past days, so the whole previous month is
    // used: 2024-03-01 gives 2024-02-01 to 2024-02-29.
    return if (today.day == 1) {
        val firstOfPrev = firstDayOfMonth(today).minus(DatePeriod(months = 1))
        val lastOfPrev = lastDayOfMonth(firstOfPrev)
        firstOfPrev to lastOfPrev
    } else {
        firstDayOfMonth(today) to today.minus(DatePeriod(days = 1))
    }
}

fun defaultTwoWeeksRange(today: LocalDate = todayLocal()): Pair<LocalDate, LocalDate> {
    // For 2024-07-15 this spans 2024-07-01 to 2024-07-14.
    val start = today.minus(DatePeriod(days = 14))
    val end = today.minus(DatePeriod(days = 1))
    return start to end
}

/**
 * When date range start and end were mixed,
 * reordering of the start and end of range is done
 *
 * @return normalized period startDate - endDate
 */
fun normalizeRange(
    dateFrom: LocalDate?,
    dateTo: LocalDate?
): Pair<LocalDate?, LocalDate?> {
    // Swaps only when both ends are set; a single null end passes through unchanged.
    return if (dateFrom != null && dateTo != null && dateFrom > dateTo) {
        dateTo to dateFrom
    } else {
        dateFrom to dateTo
    }
}
