/*
 * Holds the typed date text and the calendar date for one calendar row.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import java.util.Date
import ru.x5.mrm.core.adapter.diff.AdapterItem

internal data class CalendarItem(
    val inputDate: String?,
    val calendarDate: Date?
) : AdapterItem {
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CalendarItem && newItem == this
    }

    /**
     * Any two CalendarItems count as the same row, so a changed date updates the row in place.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is CalendarItem
    }
}
