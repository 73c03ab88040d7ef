/*
 * Renders the quantity summary and the defect-count input for a reclamation quality position.
 * Every value is read from the component State, and user actions go back only as Intent values
 * through onIntent. QuantityInfo puts available quantity and defect percent side by side, with
 * incoming quantity on a full-width row below, and each cell is drawn by QuantityInfoItem.
 * DefectCountField picks the field's visual state from the editable and error flags, then forwards
 * focus, click, text, Done and keyboard-hide events.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_available_quantity
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_percent
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_incoming_quantity
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_quantity_section
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun QuantityInfo(
    state: ReclamationQualityPositionInfoComponent.State
) {
    // The unit name is resolved once and filled into both quantity titles as their format
    // argument.
    val uomName = state.position.uomCode.getName()
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        Text(
            text = stringResource(Res.string.reclamation_quality_position_quantity_section),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top
        ) {
            // Both cells in this row get weight(1f), so they share the width left after the m8
            // spacing equally.
            QuantityInfoItem(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(
                    Res.string.reclamation_quality_position_available_quantity,
                    uomName
                ),
                value = state.position.uomCode.formatValue(state.availableQuantity)
            )
            // The localized dash resource is passed as emptyText to toDisplayText for the defect
            // percent value.
            QuantityInfoItem(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(Res.string.reclamation_quality_position_defect_percent),
                value = state.defectPercent.toDisplayText(
                    emptyText = stringResource(Res.string.txt_empty_dash)
                )
            )
        }
        // Incoming quantity comes from the position, while available quantity above comes from the
        // state, and both are formatted with the same uomCode.
        QuantityInfoItem(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(
                Res.string.reclamation_quality_position_incoming_quantity,
                uomName
            ),
            value = state.position.uomCode.formatValue(state.position.incomingQuantity)
        )
    }
}

@Composable
private fun QuantityInfoItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // Title and value use the same bodyLarge style, and maxLines = 2 is passed to
    // ValueDescriptionText.
    ValueDescriptionText(
        modifier = modifier,
        description = title,
        value = value,
        valueTextStyle = HaloTheme.typography.bodyLarge,
        descriptionTextStyle = HaloTheme.typography.bodyLarge,
        maxLines = 2
    )
}

@Composable
private fun DefectCountField(
    state: ReclamationQualityPositionInfoComponent.State,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit
) {
    // The focus manager is captured here so the keyboard Done action can clear focus. That focus
    // loss then reaches onFocusChanged like any other.
    val focusManager = LocalFocusManager.current
    // The branch order matters: a field that is not editable shows DISABLED even when
    // defectCountError is true, and ERROR appears only for editable fields.
    val fieldState = when {
        !state.isEditable -> HaloTextFieldState.DISABLED
        state.defectCountError -> HaloTextFieldState.ERROR
        else -> HaloTextFieldState.DEFAULT
    }
    // The hint is shown only after the user has typed something, so an empty field shows only its
    // label.
    HintWrapper(
        hint = Res.string.reclamation_quality_position_defect_count,
        showHint = state.defectCountText.isNotEmpty(),
        content = {
            HaloTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (!state.pickerActionPending) {
                            // While pickerActionPending is true, no focus change is reported,
                            // whether the field gains or loses focus.
                            onIntent(
                                ReclamationQualityPositionInfoComponent.Intent.DefectCountFocusChanged(
                                    isFocused = focusState.isFocused
                                )
                            )
                        }
                    },
                text = state.defectCountText,
                state = fieldState,
                label = stringResource(Res.string.reclamation_quality_position_defect_count),
                suffix = state.position.uomCode.getName(),
                supportingText = state.defectCountError.takeIf { it }?.let {
                    // takeIf turns a false error flag into null, so the field gets no supporting
                    // text unless defectCountError is true.
                    stringResource(Res.string.reclamation_quality_position_defect_count_error)
                },
                enabled = state.isEditable,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onClick = {
                    onIntent(ReclamationQualityPositionInfoComponent.Intent.FocusDefectCountField)
                },
                onValueChange = {
                    onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCountChanged(it))
                }
            )
            KeyboardVisibilityCompatEffect { keyboardVisible ->
                if (!keyboardVisible) {
                    // Only the change to hidden sends an intent, and it carries the caller's
                    // keyboardBottomPadding unchanged. The keyboard appearing sends nothing.
                    onIntent(
                        ReclamationQualityPositionInfoComponent.Intent.KeyboardDismissed(
                            bottomPadding = keyboardBottomPadding
                        )
                    )
                }
            }
        }
    )
}
