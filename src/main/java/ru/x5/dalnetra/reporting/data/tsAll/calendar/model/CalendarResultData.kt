/*
 * Serializable calendar result holding a slice string and separate item lists for day, week, month
 * and year.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing list stays null rather than empty.
 */
@Serializable
data class CalendarResultData(
    val slice: String? = null,
    val day: List<CalendarItemData>? = null,
    val week: List<CalendarItemData>? = null,
    val month: List<CalendarItemData>? = null,
    val year: List<CalendarItemData>? = null
)
