/*
 * Contract for fetching calendar data for a slice, with optional skip, depth and reversed
 * parameters.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.api

import ru.x5.dalnetra.reporting.data.tsAll.calendar.model.CalendarResponse

interface CalendarApi {
    suspend fun getCalendar(
        slice: String,
        skip: Int?,
        depth: Int?,
        reversed: Boolean?
    ): CalendarResponse
}
