/*
 * Renders the extra fields of a shipment-request position: production and expiry dates, an
 * optional shared error message, and a defect selector. Flags in data pick the date editor, and a
 * time-capable pair takes precedence over a date-only pair. When neither flag is set, the date row
 * stays empty. Every edit goes up through callbacks as a LocalDateTime or null, and no value is
 * kept here, so the caller must pass back updated data for the fields to change. The defect field
 * only shows a name, and a tap on it goes to onDefectClick.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__defect
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__valid_until

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * productionExpirationFieldsError is shown as text below the date row and also marks both
 * date-only fields as errors. The per-field Boolean flags apply to the date-only fields and to the
 * defect field.
 */
@Composable
fun ShipmentRequestPositionAdditional(
    data: UiShipmentRequestPositionAdditionalData,
    onProductionDateTimeChange: (LocalDateTime?) -> Unit,
    onExpirationDateTimeChange: (LocalDateTime?) -> Unit,
    onDefectClick: () -> Unit,
    modifier: Modifier = Modifier,
    productionDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    expirationDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    productionExpirationFieldsError: String? = null,
    productionDateTimeFieldError: Boolean = false,
    expirationDateTimeFieldError: Boolean = false,
    defectFieldError: Boolean = false,
) {
    // Read here so the defect overlay's click lambda can clear focus without reading the
    // composition local inside the callback.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
    ) {
        // In the time branch, one full-width Column stacks both fields vertically. In the date
        // branch, the two fields split the width equally through weight(1f).
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // This flag is checked before expirationDateCanBeEdited, so when both are true only
            // the date-and-time fields appear.
            if (data.expirationTimeCanBeEdited) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // A null productionDateTime maps to the Empty state. Any new state that is not
                    // Value, such as Empty, is reported as null, which clears the value.
                    LegacyDateTimeTextField(
                        state = data.productionDateTime?.let { LegacyDateTimeTextFieldState.Value(it) }
                            ?: LegacyDateTimeTextFieldState.Empty,
                        onStateChange = { newState ->
                            onProductionDateTimeChange((newState as? LegacyDateTimeTextFieldState.Value)?.dateTime)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clearKeyboardBeforeClick(),
                        labelText = stringResource(Res.string.features_shipmen_requests__produced),
                        interactionSource = productionDateTimeFieldInteractionSource,
                    )
                    // Same mapping as the production field, applied to expirationDateTime.
                    LegacyDateTimeTextField(
                        state = data.expirationDateTime?.let { LegacyDateTimeTextFieldState.Value(it) }
                            ?: LegacyDateTimeTextFieldState.Empty,
                        onStateChange = { newState ->
                            onExpirationDateTimeChange((newState as? LegacyDateTimeTextFieldState.Value)?.dateTime)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clearKeyboardBeforeClick(),
                        labelText = stringResource(Res.string.features_shipmen_requests__valid_until),
                        interactionSource = expirationDateTimeFieldInteractionSource,
                    )
                }
            } else if (data.expirationDateCanBeEdited) {
                // Only the date part of the current value is shown, so any time part stored in
                // productionDateTime is not visible or editable here.
                DateTextField(
                    "",
                    data.productionDateTime?.date,
                    stringResource(Res.string.features_shipmen_requests__produced),
                    {
                        // A picked date is sent on as that date at 00:00. A cleared field (null)
                        // is sent on as null.
                        onProductionDateTimeChange(
                            it?.run { LocalDateTime(this, LocalTime(0, 0)) },
                        )
                    },
                    modifier = Modifier.weight(1f),
                    isError = productionExpirationFieldsError != null || productionDateTimeFieldError,
                    null,
                )
                // Same behaviour as the production field, using expirationDateTime and its own
                // error flag.
                DateTextField(
                    "",
                    data.expirationDateTime?.date,
                    stringResource(Res.string.features_shipmen_requests__valid_until),
                    {
                        onExpirationDateTimeChange(
                            it?.run { LocalDateTime(this, LocalTime(0, 0)) },
                        )
                    },
                    modifier = Modifier.weight(1f),
                    isError = productionExpirationFieldsError != null || expirationDateTimeFieldError,
                    null,
                )
            }
        }

        // This text appears whenever the message is non-null, even if neither date flag is set and
        // the row above is empty.
        if (productionExpirationFieldsError != null) {
            Text(
                text = productionExpirationFieldsError,
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m2),
            )
        }

        // The defect block is shown independently of the date flags.
        if (data.defectCanBeChanged) {
            // The gap is added only when the date row above has content, so no empty space is left
            // above the defect field.
            if (data.expirationDateCanBeEdited || data.expirationTimeCanBeEdited) {
                Spacer(Modifier.height(HaloTheme.spacings.m4))
            }
            Box(Modifier.fillMaxWidth()) {
                // Used purely for display: typed input is discarded by the empty onTextChange, and
                // a null defectName shows as empty text. The field is NON_MODIFIABLE unless
                // defectFieldError switches it to ERROR.
                HaloTextField(
                    text = data.defectName ?: "",
                    onTextChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = if (defectFieldError) {
                        HaloTextFieldState.ERROR
                    } else {
                        HaloTextFieldState.NON_MODIFIABLE
                    },
                    label = { Text(text = stringResource(Res.string.features_shipmen_requests__defect)) },
                    trailingIcon = {
                        Icon(
                            imageVector = HaloIcons.X24.ChevronRight,
                            contentDescription = null,
                        )
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                )
                // Remembered so the overlay keeps the same interaction source across
                // recompositions. Together with indication = null, this gives no ripple on tap.
                val interactionSource = remember { MutableInteractionSource() }
                // Declared after the text field, so it is drawn on top. With matchParentSize it
                // covers the field and catches taps before the field does. Focus is cleared before
                // onDefectClick runs.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                focusManager.clearFocus()
                                onDefectClick()
                            },
                        ),
                )
            }
        }
    }
}

// Clears focus and hides the keyboard on any press, before the field itself handles it.
@Composable
private fun Modifier.clearKeyboardBeforeClick(): Modifier {
    // Current focus manager, captured for use inside the pointer loop.
    val focusManager = LocalFocusManager.current
    // Nullable: when no software keyboard controller is available, only focus is cleared.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both objects are keys, so the pointer handler restarts if either one changes.
    return pointerInput(focusManager, keyboardController) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass delivers the event to this modifier before the field's own
                // handlers see it. The event is not consumed, so the field still gets the press
                // afterward.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // This runs for every event in which any pointer is down, so a held or moving
                // press can trigger it more than once.
                if (event.changes.any { it.pressed }) {
                    // force = true clears focus even when the focused element would otherwise
                    // refuse to give it up.
                    focusManager.clearFocus(force = true)
                    // The safe call skips hiding when there is no keyboard controller.
                    keyboardController?.hide()
                }
            }
        }
    }
}
