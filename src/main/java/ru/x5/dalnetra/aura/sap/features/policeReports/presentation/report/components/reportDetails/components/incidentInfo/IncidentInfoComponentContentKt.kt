/*
 * Collects the component's state into Compose and shows whatever the state asks for: the shared
 * dialog, the time picker or the date picker. It returns a content state that bundles that state
 * with a set of collapsed inventory ids held only in this composition. Picker callbacks and the
 * returned postIntent send user actions back to the component as intents. Collapsing is never sent
 * to the component, so it is lost when this composable leaves composition.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui.DatePickerDialog

@Composable
internal fun IncidentInfoComponent.subscribeToContentState(): IncidentInfoContentState {
    val state by state.collectAsStateWithLifecycle()
    // The set is replaced, never mutated, so each toggle assigns a new value and triggers
    // recomposition.
    var collapsedInventoryIds: Set<String> by remember { mutableStateOf(emptySet()) }
    val focusManager = LocalFocusManager.current

    // Drop the input focus while a dialog is shown
    if (state.dialog != null) {
        // SideEffect runs after every successful composition while a dialog is present, so focus
        // is cleared again on each recomposition, not just once.
        SideEffect { focusManager.clearFocus() }
    }
    state.dialog?.let { dialog ->
        HaloDialog(state = dialog)
    }

    if (state.showTimePicker) {
        LegacyTimePickerDialog(
            onDismiss = { postIntent(IncidentInfoComponent.Intent.TimePickDismiss) },
            onTimeSelect = { postIntent(IncidentInfoComponent.Intent.TimeUpdated(it)) },
        )
    }

    if (state.showDatePicker) {
        // A null selection is ignored and posts nothing. Only a picked date is forwarded, and the
        // bounds come straight from state.
        DatePickerDialog(
            onDateSelect = { if (it != null) postIntent(IncidentInfoComponent.Intent.DateUpdated(it.date)) },
            maxDate = state.maxDate,
            minDate = state.minDate,
            onDismiss = { postIntent(IncidentInfoComponent.Intent.DatePickDismiss) }
        )
    }

    return IncidentInfoContentState(
        state = state,
        collapsedInventories = collapsedInventoryIds,
        postIntent = ::postIntent,
        toggleCollapseState = { inventoryId ->
            collapsedInventoryIds = if (inventoryId in collapsedInventoryIds) {
                // With {"a"}, toggling "a" yields an empty set, while toggling "b" yields
                // {"a","b"}.
                collapsedInventoryIds - inventoryId
            } else {
                collapsedInventoryIds + inventoryId
            }
        },
    )
}

@Composable
private fun Preview() {
    HaloTheme {
    }
}
