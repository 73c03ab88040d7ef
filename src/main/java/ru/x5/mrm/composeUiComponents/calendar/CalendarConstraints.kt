/*
 * Bounds the calendar to an inclusive range of months and carries a validator over a list of
 * dates; the month list is computed once, when the object is constructed.
 */
package ru.x5.mrm.composeUiComponents.calendar

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

class CalendarConstraints(
    val start: YearMonth = YearMonth.of(DEFAULT_MIN_YEAR_CONSTRAINT, 1),
    val end: YearMonth = YearMonth.of(DEFAULT_MAX_YEAR_CONSTRAINT, 1),
    val validator: (List<LocalDate>) -> Boolean = { true },
) {
    val months: List<YearMonth> = calculateMonths()

    private fun calculateMonths(): List<YearMonth> {
        return mutableListOf<YearMonth>().apply {
            var curDate = start
            // The end month is included, and a start later than the end yields an empty list.
            while (curDate.isBefore(end) || curDate == end) {
                add(curDate)
                curDate = curDate.plus(1, ChronoUnit.MONTHS)
            }
        }
    }
}
