// Stand-in for CalendarView 1.x's CalendarMonth (no registry serves CalendarView 1.x): a month and its weeks.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue

    companion object {
        /** The month's weeks, each of seven days from [firstDayOfWeek]; days of the months around it fill the first and last. */
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val start = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
            val last = yearMonth.atEndOfMonth()
            val days = generateSequence(start) { it.plusDays(1) }
                .takeWhile { it <= last || it.dayOfWeek != firstDayOfWeek }
                .map {
                    val owner = when {
                        it < first -> DayOwner.PREVIOUS_MONTH
                        it > last -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                    CalendarDay(it, owner)
                }
                .toList()
            return CalendarMonth(yearMonth, days.chunked(7))
        }
    }
}
