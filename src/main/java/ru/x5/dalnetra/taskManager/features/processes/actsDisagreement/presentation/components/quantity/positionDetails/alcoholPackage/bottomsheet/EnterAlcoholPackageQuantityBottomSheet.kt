/*
 * Shows a modal bottom sheet where the user enters a whole-number quantity for one alcohol package
 * position, shown by its number, name and PLU, and reports that number through onConfirm. Typed
 * text is parsed as a piece-unit value into selectedValue. The field's text is then rebuilt from
 * that value with the quantity formatter whenever the value changes. The confirm button reads the
 * displayed text as an Int, calls onConfirm and then onDismiss, while cancel and any dismiss
 * request call only onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel_button
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__confirm_button
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_prefix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__plu
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_label
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_placeholder

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.utils.parseFormattedValue

/**
 * No starting quantity is passed in, so the field always begins empty because selectedValue starts
 * as null when the sheet enters composition.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun EnterAlcoholPackageQuantityBottomSheet(
    number: String,
    name: String,
    plu: String,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Parsed quantity from which the field's text is derived; null stands for an empty field.
    val selectedValue = remember { mutableStateOf<Float?>(null) }
    // Edits pass through this transformation, built with bounds 0 and 999, before they reach
    // onValueChange; it is created anew on each recomposition rather than remembered.
    val textFilter = InputTransformation.nonFloatingNumber(
        minNumber = 0,
        maxNumber = 999
    )
    // Keyed on selectedValue, so the text is recreated from the formatter only when the parsed
    // value changes. For example, typing "7" parses to 7.0, the key changes, and the text becomes
    // the formatter's output for 7.0. A null value gives "", which also disables the confirm
    // button.
    val textValue = remember(selectedValue.value) {
        mutableStateOf(
            selectedValue.value?.let { value ->
                quantityFormatter().format(value)
            } ?: ""
        )
    }
    // With skipPartiallyExpanded the sheet opens straight to full height, so the field and both
    // buttons are visible at once.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // A swipe down or a tap outside goes to onDismiss directly, with no quantity reported.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // imePadding keeps the field and buttons above the soft keyboard while the quantity is
        // typed.
        Column(
            modifier = Modifier
                .imePadding()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // number is passed as the format argument of the prefix string resource.
            Text(
                text = stringResource(
                    resource = Res.string.features_processes_acts_disagreement__number_prefix,
                    number
                ),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )

            Text(
                text = name,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // plu is passed as the format argument of the PLU string resource.
            Text(
                text = stringResource(
                    resource = Res.string.features_processes_acts_disagreement__plu,
                    plu
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )

            // The text is never written here. Only selectedValue is updated, and the displayed
            // text follows through the remember key above. Empty input maps to null instead of
            // being parsed, and non-empty input is parsed with ProductUnit.ST.
            HaloTextField(
                value = textValue.value,
                onValueChange = { value ->
                    selectedValue.value = value
                        .takeIf { it.isNotEmpty() }
                        ?.let { string ->
                            parseFormattedValue(
                                text = string,
                                unit = ProductUnit.ST,
                            )
                        }
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        text = stringResource(
                            resource = Res.string.features_processes_acts_disagreement__quantity_label,
                        ),
                    )
                },
                placeholder = {
                    Text(
                        text = stringResource(
                            resource = Res.string.features_processes_acts_disagreement__quantity_placeholder,
                        ),
                    )
                },
                inputTransformation = textFilter,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
            )

            // Both buttons take weight 1f, so they split the row's width equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only dismisses and never calls onConfirm.
                HaloSecondaryLargeButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(
                            resource = Res.string.features_processes_acts_disagreement__cancel_button
                        )
                    )
                }

                // The quantity goes to onConfirm before onDismiss closes the sheet. For example,
                // text "12" gives onConfirm(12) and then onDismiss(). If the text is not a valid
                // Int, neither callback runs.
                HaloPrimaryLargeButton(
                    onClick = {
                        textValue.value.toIntOrNull()?.let { quantity ->
                            onConfirm(quantity)
                            onDismiss()
                        }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textValue.value.isNotBlank()
                            && textValue.value.toIntOrNull() != null
                ) {
                    Text(
                        text = stringResource(
                            resource = Res.string.features_processes_acts_disagreement__confirm_button
                        )
                    )
                }
            }
        }
    }
}
