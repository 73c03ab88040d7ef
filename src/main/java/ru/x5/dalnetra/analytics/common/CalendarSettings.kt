/*
 * Date helpers that pick a reporting period in the local time zone using kotlinx.datetime, with
 * defaultRange built on the month-boundary functions.
 */
package ru.x5.dalnetra.analytics.common

import kotlin.time.Clock

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

fun todayLocal(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): LocalDate =
    Clock.System.now().toLocalDateTime(timeZone).date

fun firstDayOfMonth(date: LocalDate): LocalDate =
    LocalDate(date.year, date.month.number, 1)

/**
 * Takes the next month's first day and steps back one day, so the library handles month lengths
 * and leap years.
 */
fun lastDayOfMonth(date: LocalDate): LocalDate =
    firstDayOfMonth(date)
        .plus(DatePeriod(months = 1))
        .minus(DatePeriod(days = 1))

/**
 * On day 1 this returns the whole previous month; otherwise it returns the 1st through yesterday,
 * so day 15 gives days 1 to 14.
 */
fun defaultRange(today: LocalDate = todayLocal()): Pair<LocalDate, LocalDate> {
    return if (today.day == 1) {
        val prevMonthFirst = firstDayOfMonth(today).minus(DatePeriod(months = 1))
        val prevMonthLast = lastDayOfMonth(prevMonthFirst)
        prevMonthFirst to prevMonthLast
    } else {
        firstDayOfMonth(today) to today.minus(DatePeriod(days = 1))
    }
}

/**
 * Swaps the bounds only when both are set and reversed; a null bound passes through unchanged.
 */
fun normalizeRange(dateFrom: LocalDate?, dateTo: LocalDate?): Pair<LocalDate?, LocalDate?> {
    return if (dateFrom != null && dateTo != null && dateFrom > dateTo) dateTo to dateFrom
    else dateFrom to dateTo
}
