/*
 * Calendar helpers for kotlinx-datetime dates: ISO week numbers found by comparing Thursdays,
 * clock-based properties for today, this week's Monday and the latest available week's Monday, and
 * a list of dates stepping back by whole weeks.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

// ISO week number: week 1 is the week containing the first Thursday of the year
@Suppress("MagicNumber")
fun LocalDate.toWeekNumber(): Int {
    val firstDayOfYear = findFirstThursdayOfYear(this)
    val dayOfWeek = findThursdayOfWeek(this)

    // A week whose Thursday comes before the year's first Thursday belongs to the previous year,
    // so it takes the number of that year's last day.
    return if (dayOfWeek < firstDayOfYear) {
        LocalDate(year = year.dec(), monthNumber = 12, dayOfMonth = 31).toWeekNumber()
    } else {
        (dayOfWeek.dayOfYear - firstDayOfYear.dayOfYear) / DAYS_COUNT + 1
    }
}

private fun findThursdayOfWeek(thisDate: LocalDate): LocalDate {
    val needDayOfWeek = DayOfWeek.THURSDAY.isoDayNumber
    val actualDayOfWeek = thisDate.dayOfWeek.isoDayNumber
    // The result is in -3..3, so the Thursday stays inside the same Monday-to-Sunday week.
    // Monday (1) gives 4 - 1 = 3.
    val daysToThursday = needDayOfWeek - actualDayOfWeek

    return thisDate.plus(daysToThursday, DateTimeUnit.DAY)
}

private fun findFirstThursdayOfYear(thisDate: LocalDate): LocalDate {
    val firstDayOfYear = LocalDate(year = thisDate.year, monthNumber = 1, dayOfMonth = 1)

    val needDayOfWeek = DayOfWeek.THURSDAY.isoDayNumber
    val actualDayOfWeek = firstDayOfYear.dayOfWeek.isoDayNumber
    // Adding 7 before the modulo keeps the result in 0..6; a year starting on Friday (5) gives (4
    // - 5 + 7) % 7 = 6.
    val daysToThursday = (needDayOfWeek - actualDayOfWeek + DAYS_COUNT) % DAYS_COUNT

    return firstDayOfYear.plus(daysToThursday, DateTimeUnit.DAY)
}

val today: LocalDate
    get() {
        return Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
    }

val currentMonday: LocalDate
    get() {
        val now = today
        // Sunday (7) gives (7 - 1 + 7) % 7 = 6 days back; Monday gives 0.
        val daysFromMonday = (now.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber + DAYS_COUNT) % DAYS_COUNT
        return now.minus(daysFromMonday, DateTimeUnit.DAY)
    }

val lastAvailableWeekMonday: LocalDate
    get() {
        val now = today
        val daysFromMonday = (now.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber + DAYS_COUNT) % DAYS_COUNT
        val thisWeekMonday = now.minus(daysFromMonday, DateTimeUnit.DAY)
        // Same rule as Week.lastAvailableWeekMonday: two weeks back on a Monday, otherwise the
        // previous week's Monday.
        val lastSerialMonday = if (now.dayOfWeek == DayOfWeek.MONDAY) thisWeekMonday.minus(14, DateTimeUnit.DAY)
            else thisWeekMonday.minus(DAYS_COUNT, DateTimeUnit.DAY)

        return lastSerialMonday
    }

private const val WEEKS_COUNT: Int = 10
private const val DAYS_COUNT: Int = 7

/**
 * Index 0 is the receiver itself and each later item is 7 days earlier, so the results are Mondays
 * only if the receiver is one.
 */
fun LocalDate.getPreviousMondays(count: Int = WEEKS_COUNT): List<LocalDate> {
    return List(count) { index -> minus(index * DAYS_COUNT, DateTimeUnit.DAY) }
}
