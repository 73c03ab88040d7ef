/*
 * Builds the month title and the day grid for a date picker. The grid starts on the chosen first
 * weekday, is padded with days from neighbouring months, and has at least six rows of seven cells,
 * each flagged for whether it lies in the shown month.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import ru.x5.dalnetra.platform.core.formatting.time.LOCALIZED_FULL

object CalendarDatePickerLogic {
    private val monthNames = MonthNames.LOCALIZED_FULL.names

    /** Формирует заголовок вида "Июль 2024". */
    fun monthTitle(yearMonth: YearMonth): String =
        "${monthNames[yearMonth.monthNumber - 1]} ${yearMonth.year}"

    /**
     * Строит сетку календаря с фиксированным количеством строк.
     *
     * @param firstDay выбранный первый день недели.
     */
    fun monthCells(yearMonth: YearMonth, firstDay: DayOfWeek): List<DayCell> {
        val firstOfMonth = LocalDate(yearMonth.year, yearMonth.monthNumber, 1)
        // Days from the chosen week start to the month's first day, kept in 0..6 by adding 7
        // before the modulo: a month starting Wednesday (3) with Monday (1) first gives offset 2.
        val offset = (firstOfMonth.dayOfWeek.isoDayNumber + DAYS_IN_WEEK - firstDay.isoDayNumber) % DAYS_IN_WEEK

        val lastOfMonth = firstOfMonth + DatePeriod(months = 1) - DatePeriod(days = 1)
        val daysInMonth = lastOfMonth.dayOfMonth
        val totalCells = offset + daysInMonth
        // Rounds used cells up to whole rows, then raises to six so the grid height stays fixed:
        // offset 2 plus 31 days is 33 cells, 5 rows, shown as 6 (42 cells).
        val rows = maxOf(MIN_ROWS, (totalCells + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK)
        val cellsCount = rows * DAYS_IN_WEEK

        val firstDateInGrid = firstOfMonth - DatePeriod(days = offset)

        return buildList(cellsCount) {
            repeat(cellsCount) { index ->
                val date = firstDateInGrid + DatePeriod(days = index)
                add(
                    DayCell(
                        date = date,
                        inCurrentMonth = date.monthNumber == yearMonth.monthNumber &&
                                date.year == yearMonth.year
                    )
                )
            }
        }
    }
}

private const val DAYS_IN_WEEK = 7
private const val MIN_ROWS = 6
