// Stand-in for CalendarView 1.x's CalendarDay (no registry serves CalendarView 1.x): a date shown in a month and
// which month it belongs to (a month's grid shows the ends of the months around it).
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
