/*
 * Builds month-name labels for the current month and the two before it, newest first, each taken
 * from the first day of its month.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.minus

import ru.x5.dalnetra.analytics.common.formatMonthName
import ru.x5.dalnetra.platform.core.formatting.time.now

fun getNpcTSXTablePeriods(): List<String> =
    mutableListOf(
        getMonthString(0),
        getMonthString(1),
        getMonthString(2)
    )

fun getMonthString(period: Int) = toNpcTableMonth(period).format(formatMonthName())

fun toNpcTableMonth(period: Int = 0): LocalDate {
    // Moving to the 1st first (the 15th minus 14 days) keeps month subtraction off short-month end
    // dates.
    val firstDayOfCurrent = LocalDate.now().let { it.minus(DatePeriod(days = it.day - 1)) }
    return firstDayOfCurrent.minus(DatePeriod(months = period))
}
