package ru.x5.mrm.composeUiComponents.calendar.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.time.LocalDate
import java.time.YearMonth
import ru.x5.mrm.composeUiComponents.calendar.CalendarConstraints

/** How a tap on a day changes the selection. */
enum class SelectionMode {
    /** One day; a tap replaces it. */
    Single,

    /** Any days; a tap adds or removes one. */
    Multiple,

    /** A run of days from the first tap to the second. */
    Period,
}

/**
 * Selected days of a calendar. A day is selectable when its month lies within the constraints and
 * the constraints' validator accepts it.
 */
@Stable
class SelectionState(
    selection: List<LocalDate>,
    val selectionMode: SelectionMode,
    private val constraints: CalendarConstraints,
) {
    var selection: List<LocalDate> by mutableStateOf(selection)

    fun isSelected(date: LocalDate): Boolean = date in selection

    fun isSelectable(date: LocalDate): Boolean {
        val month = YearMonth.from(date)
        return !month.isBefore(constraints.start) && !month.isAfter(constraints.end) &&
            constraints.validator(listOf(date))
    }

    /** null clears the selection; a day that is not selectable leaves it unchanged. */
    fun onDateSelected(date: LocalDate?) {
        if (date == null) {
            selection = emptyList()
            return
        }
        if (!isSelectable(date)) return
        selection = when (selectionMode) {
            SelectionMode.Single -> listOf(date)
            SelectionMode.Multiple -> if (date in selection) selection - date else selection + date
            SelectionMode.Period -> {
                val start = selection.firstOrNull()
                if (selection.size == 1 && start != null && date.isAfter(start)) {
                    fillUpTo(selection, date)
                } else {
                    listOf(date)
                }
            }
        }
    }
}

/** Every day from the first day of [selection] up to [date], both included. */
fun fillUpTo(selection: List<LocalDate>, date: LocalDate): List<LocalDate> {
    val start = selection.firstOrNull() ?: return listOf(date)
    return generateSequence(start) { it.plusDays(1) }
        .takeWhile { !it.isAfter(date) }
        .toList()
}

@Composable
fun rememberSelectionState(
    selection: List<LocalDate>,
    selectionMode: SelectionMode,
    constraints: CalendarConstraints,
): SelectionState = remember { SelectionState(selection, selectionMode, constraints) }
