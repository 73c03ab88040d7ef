/*
 * Combines month navigation state and selection state so that one call both moves the shown month
 * and updates the selection.
 */
package ru.x5.mrm.composeUiComponents.calendar

import java.time.LocalDate
import java.time.YearMonth
import ru.x5.mrm.composeUiComponents.calendar.month.MonthListState
import ru.x5.mrm.composeUiComponents.calendar.selection.SelectionState

class CalendarState(
    val monthListState: MonthListState,
    val selectionState: SelectionState,
) {
    fun setSelection(date: LocalDate?) {
        // Selecting a date that is already selected does nothing, while null resets the shown
        // month to the current one and passes null on to the selection.
        if (date == null || !selectionState.selection.contains(date)) {
            monthListState.monthState.currentMonth =
                date?.run { YearMonth.from(this) ?: YearMonth.now() } ?: YearMonth.now()
            selectionState.onDateSelected(date)
        }
    }
}
