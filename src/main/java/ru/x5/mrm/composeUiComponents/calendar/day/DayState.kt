package ru.x5.mrm.composeUiComponents.calendar.day

import java.time.LocalDate
import java.time.YearMonth
import ru.x5.mrm.composeUiComponents.calendar.selection.SelectionState

/** One cell of a month grid: [date] as shown in [month]. */
class DayState(
    val date: LocalDate,
    val month: YearMonth,
    val selectionState: SelectionState,
) {
    fun isFromCurrentMonth(): Boolean = YearMonth.from(date) == month

    fun isCurrentDay(): Boolean = date == LocalDate.now()
}
