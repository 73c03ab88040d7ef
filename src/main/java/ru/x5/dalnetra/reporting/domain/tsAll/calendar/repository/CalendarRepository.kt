/*
 * Defines the calendar source, which wraps its data in a Result so callers check for success or
 * failure.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.calendar.repository

import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.Calendar

interface CalendarRepository {
    suspend fun getCalendar(
        slice: String,
        skip: Int?,
        depth: Int?,
        reversed: Boolean?
    ): Result<Calendar>
}
