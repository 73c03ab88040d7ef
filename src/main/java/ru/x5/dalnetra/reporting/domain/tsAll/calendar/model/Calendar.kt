/*
 * Holds one calendar response: its slice, if known, and its list of items.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.calendar.model

data class Calendar(
    val slice: CalendarSlice?,
    val items: List<CalendarItem>
)
