/*
 * Shows a calendar date picker inside a selection bottom sheet, collecting the picker's state so
 * that Apply is enabled only once both the start and end of the range are set.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component.CalendarDatePickerComponent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.content.Content

@Composable
fun CalendarSheet(
    component: CalendarDatePickerComponent,
    title: String,
    onClose: () -> Unit,
) {
    val state by component.state.collectAsState()
    SelectionBottomSheet(
        title = title,
        onClose = onClose
    ) {
        // The apply lambda is remembered per component, so recompositions pass the same instance;
        // it posts the Apply intent back to the component.
        component.Content(
            applyEnabled = state.from != null && state.to != null,
            onApply = remember(component) { { component.postIntent(CalendarDatePickerComponent.Intent.Apply) } }
        )
    }
}
