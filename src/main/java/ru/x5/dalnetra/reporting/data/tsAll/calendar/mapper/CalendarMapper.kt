/*
 * Turns a calendar response into the domain Calendar. The response's slice string picks which of
 * the day, week, month or year lists to read, and each entry of that list is copied field by field
 * into a CalendarItem that keeps the raw slice string.
 */
package ru.x5.dalnetra.reporting.data.tsAll.calendar.mapper

import ru.x5.dalnetra.reporting.data.tsAll.calendar.model.CalendarResponse
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.Calendar
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarItem
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice

object CalendarMapper : Function1<CalendarResponse, Calendar> {
    override fun invoke(response: CalendarResponse): Calendar {
        val slice = CalendarSlice.fromString(response.result?.slice)
        // UNDEFINED yields no items. A missing result, or a null list for the chosen slice, also
        // ends as an empty list through the elvis below.
        val items = when (slice) {
            CalendarSlice.DAY -> response.result?.day
            CalendarSlice.WEEK -> response.result?.week
            CalendarSlice.MONTH -> response.result?.month
            CalendarSlice.YEAR -> response.result?.year
            CalendarSlice.UNDEFINED -> emptyList()
        }?.map {
            CalendarItem(
                slice = response.result?.slice,
                currentDt = it.currentDt,
                depth = it.depth,
                startDt = it.startDt,
                endDt = it.endDt,
                number = it.number,
                humanized = it.humanized,
                insightStyle = it.insightStyle,
                mrmStyle = it.mrmStyle,
                auraStyle = it.auraStyle
            )
        } ?: emptyList()

        return Calendar(slice = slice, items = items)
    }
}
