/*
 * Models a calendar month as a year and month number, shifts it by whole months, orders months
 * chronologically and reads the current month from the system clock.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import kotlin.comparisons.compareValuesBy
import kotlin.time.Clock

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.analytics.common.formatMonthName

data class YearMonth(
    val year: Int,
    val monthNumber: Int,
) {
    fun shiftMonth(n: Int): YearMonth {
        // Starting from day one keeps every shift valid, and the year rolls over, e.g. 2024-11
        // shifted by 3 gives 2025-02.
        val shifted = LocalDate(year, monthNumber, 1).plus(DatePeriod(months = n))
        return YearMonth(shifted.year, shifted.month.number)
    }

    fun getMonthDisplayName(
        skip: Int = 0
    ): String {
        val tempDate = shiftMonth(skip)
        return formatMonthName()
            .format(LocalDate(year, tempDate.monthNumber, 1))
    }

    operator fun compareTo(other: YearMonth): Int {
        // Year decides first, so 2024-12 sorts before 2025-01.
        return compareValuesBy(this, other, { it.year }, { it.monthNumber })
    }

    companion object {
        fun now(): YearMonth {
            val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            return YearMonth(today.year, today.month.number)
        }
    }
}
