/*
 * Composable factories that build and remember a CalendarState for single, multiple or period
 * selection; each preset only shapes the initial selection list and mode, then delegates to
 * rememberCalendarState, which remembers the month, selection and month-list states and wraps them
 * together.
 */
@file:JvmName("CalendarStateKt")

package ru.x5.mrm.composeUiComponents.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import ru.x5.mrm.composeUiComponents.calendar.month.rememberMonthListState
import ru.x5.mrm.composeUiComponents.calendar.month.rememberMonthState
import ru.x5.mrm.composeUiComponents.calendar.selection.SelectionMode
import ru.x5.mrm.composeUiComponents.calendar.selection.fillUpTo
import ru.x5.mrm.composeUiComponents.calendar.selection.rememberSelectionState

/**
 * A non-null openAt is also the initial single selection.
 */
@Composable
fun rememberSingleSelectionCalendarState(
    openAt: LocalDate? = null,
    constraints: CalendarConstraints = remember { CalendarConstraints() },
) = rememberCalendarState(
    openAt = openAt,
    selection = listOfNotNull(openAt),
    selectionMode = SelectionMode.Single,
    constraints = constraints,
)

@Composable
fun rememberMultiSelectionCalendarState(
    openAt: LocalDate? = null,
    selection: List<LocalDate> = emptyList(),
    constraints: CalendarConstraints = remember { CalendarConstraints() },
) = rememberCalendarState(
    openAt = openAt,
    selection = selection,
    selectionMode = SelectionMode.Multiple,
    constraints = constraints,
)

@Composable
fun rememberPeriodSelectionCalendarState(
    openAt: LocalDate? = null,
    selectionStart: LocalDate? = null,
    selectionEnd: LocalDate? = null,
    constraints: CalendarConstraints = remember { CalendarConstraints() },
): CalendarState {
    // When start is strictly before end, fillUpTo builds the list from start toward end; otherwise
    // the given dates are kept in order, so a reversed pair stays as start then end, equal dates
    // appear twice, and a single given date yields a one-element list.
    val selection = if (selectionStart != null && selectionEnd != null && selectionStart.isBefore(selectionEnd)) {
        fillUpTo(listOf(selectionStart), selectionEnd)
    } else if (selectionStart != null || selectionEnd != null) {
        listOfNotNull(selectionStart, selectionEnd)
    } else {
        emptyList<LocalDate>()
    }

    return rememberCalendarState(
        openAt = openAt,
        selection = selection,
        selectionMode = SelectionMode.Period,
        constraints = constraints,
    )
}

@Composable
fun rememberCalendarState(
    openAt: LocalDate? = null,
    selection: List<LocalDate> = emptyList(),
    selectionMode: SelectionMode = SelectionMode.Single,
    constraints: CalendarConstraints = remember { CalendarConstraints() },
): CalendarState {
    // The month list is built on this same month state, which CalendarState.setSelection later
    // writes to.
    val monthState = openAt.rememberMonthState()
    val selectionState = rememberSelectionState(selection, selectionMode, constraints)
    val monthListState = rememberMonthListState(
        monthState = monthState,
        constraints = constraints,
    )
    // remember has no keys here, so the CalendarState made on first composition is kept and later
    // argument changes do not replace it.
    return remember {
        CalendarState(
            monthListState = monthListState,
            selectionState = selectionState
        )
    }
}
