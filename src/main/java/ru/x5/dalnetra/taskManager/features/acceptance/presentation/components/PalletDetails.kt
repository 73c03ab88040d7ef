/*
 * Shows one pallet's acceptance details as read-only fields, with an editable actual weight, a
 * violation picker and a confirmation checkbox. The composable holds only two pieces of local
 * state: the typed actual-weight text and the violation field's focus. Every other value comes
 * from data and is reported upward through the callbacks. The caller must send back updated data,
 * or the checkbox and the violation text will not change. For a packaging pallet, the
 * actual-weight and discrepancy fields are left out of the layout.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__actual_weight_short
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__discrepancy
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__positions_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__registry_weight
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__unit_kg
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__violations
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A pallet's weights, positions count, violation and arrival confirmation. The actual weight is
 * edited locally from its first value; weights and discrepancy are left out for a packaging
 * pallet. Focusing the violation field asks for the violation choice; the checkbox reports the
 * negation of the shown value.
 */
@Composable
fun PalletDetails(
    modifier: Modifier = Modifier,
    data: PalletDetailsData,
    onActualTextChanged: (String) -> Unit,
    onViolationClick: () -> Unit,
    onConfirmChecked: (Boolean) -> Unit,
    isPackaging: Boolean,
) {
    // Remembered without keys, so it takes data.actualWeight only on first composition. A later
    // actualWeight from the parent does not overwrite what the user has typed.
    var actualText by remember { mutableStateOf(data.actualWeight) }
    val focusManager = LocalFocusManager.current
    // Read once here in the composable scope so that the suffix lambda can use it.
    val unitKg = stringResource(Res.string.features_acceptance__unit_kg)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Both columns take weight 1f, so they split the row width equally.
        Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                // The empty onValueChange and the NON_MODIFIABLE state leave the registry weight
                // display-only.
                HaloTextField(
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    value = data.registryWeight,
                    onValueChange = {},
                    label = { Text(stringResource(Res.string.features_acceptance__registry_weight)) },
                )
                // For packaging pallets the field is not composed at all, but actualText stays
                // remembered. Its text comes back if isPackaging turns false again.
                if (!isPackaging) {
                    // Each edit updates the local text first and then reports the same string to
                    // onActualTextChanged. The field never waits for the parent to echo the value
                    // back.
                    HaloTextField(
                        value = actualText,
                        onValueChange = {
                            actualText = it
                            onActualTextChanged(it)
                        },
                        label = { Text(stringResource(Res.string.features_acceptance__actual_weight_short)) },
                        suffix = { Text(unitKg) },
                        inputTransformation = remember {
                            // Remembered so that the same transformation instance survives
                            // recompositions. It bounds input to 0.0..MAX_WEIGHT with at most
                            // three fraction digits.
                            InputTransformation.floatingNumber(minNumber = 0.0, maxNumber = MAX_WEIGHT, maxFractionDigits = 3)
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done,
                        ),
                        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
                    )
                }
            }
            // Mirrors the left column, so positions sit beside the registry weight and the
            // discrepancy sits beside the actual weight.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                HaloTextField(
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    value = data.positionsCount,
                    onValueChange = {},
                    label = { Text(stringResource(Res.string.features_acceptance__positions_count)) },
                )
                if (!isPackaging) {
                    // The discrepancy is shown in the ERROR state only while
                    // data.isDiscrepancyCritical is true. Otherwise it is a plain read-only field.
                    HaloTextField(
                        state = if (data.isDiscrepancyCritical) HaloTextFieldState.ERROR else HaloTextFieldState.NON_MODIFIABLE,
                        value = data.discrepancy,
                        onValueChange = {},
                        label = { Text(stringResource(Res.string.features_acceptance__discrepancy)) },
                    )
                }
            }
        }
        // The same source is passed to the violation field below, so its focus changes drive
        // isViolationFocused.
        val interactionSource = remember { MutableInteractionSource() }
        val isViolationFocused by interactionSource.collectIsFocusedAsState()
        // Focusing the read-only field opens the violation choice once and gives the focus back.
        LaunchedEffect(isViolationFocused) {
            // The effect also runs on first composition and when focus is lost, with the value
            // false. Without this check those runs would also call onViolationClick.
            if (isViolationFocused) {
                onViolationClick()
                // Clearing focus turns isViolationFocused back to false, so focusing the field
                // again triggers the choice again.
                focusManager.clearFocus()
            }
        }
        HaloTextField(
            state = HaloTextFieldState.NON_MODIFIABLE,
            value = data.violation,
            onValueChange = {},
            label = { Text(stringResource(Res.string.features_acceptance__violations)) },
            trailingIcon = { HaloIcons.X24.Chevron1Down.Icon() },
            interactionSource = interactionSource,
        )
        // The whole row is clickable. It sends the negation of the current confirmPair.second
        // rather than toggling any local state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onConfirmChecked(!data.confirmPair.second) }
                .padding(vertical = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox passes its own new value to the same onConfirmChecked. It shows
            // whatever data.confirmPair.second holds.
            HaloCheckbox(
                checked = data.confirmPair.second,
                onCheckedChange = onConfirmChecked,
            )
            Text(
                text = data.confirmPair.first,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * This is the largest value with four integer digits and three fraction digits, the same precision
 * the input transformation allows.
 */
private const val MAX_WEIGHT = 9999.999
