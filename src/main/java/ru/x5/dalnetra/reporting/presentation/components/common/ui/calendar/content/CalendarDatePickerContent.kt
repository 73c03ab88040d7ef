/*
 * Shows the component's calendar date picker by reading its state and passing each field to the
 * shared CalendarDatePicker. Month navigation and day taps are posted back to the component as
 * intents. Whether Apply is enabled, and what Apply does, come from the caller rather than from
 * the state.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.CalendarDatePicker
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component.CalendarDatePickerComponent

/**
 * Renders the calendar date picker for this component's state and forwards user actions as intents.
 */
@Composable
fun CalendarDatePickerComponent.Content(
    modifier: Modifier = Modifier,
    applyEnabled: Boolean,
    onApply: () -> Unit,
) {
    // The `this.` qualifier reads the receiver's state, since this local has the same name;
    // collectAsState recomposes on every new emission.
    val state by this.state.collectAsState()
    // Taps only post intents, so the picker shows a new month or range only after the component
    // emits updated state.
    CalendarDatePicker(
        modifier = modifier,
        currentMonth = state.currentMonth,
        dateFrom = state.from,
        dateTo = state.to,
        canGoPrevious = state.canGoPrevious,
        canGoNext = state.canGoNext,
        cellsCalendar = state.cells,
        minDate = state.minDate,
        maxDate = state.maxDate,
        onPrevMonth = { postIntent(CalendarDatePickerComponent.Intent.PrevMonth) },
        onNextMonth = { postIntent(CalendarDatePickerComponent.Intent.NextMonth) },
        onDateSelect = { date -> postIntent(CalendarDatePickerComponent.Intent.Select(date)) },
        applyEnabled = applyEnabled,
        onApply = onApply,
    )
}
