/*
 * Draws the bottom panel for a marking position: a read-only counted total, an editable quantity
 * field, and a row of scan, correction and add buttons. Typed text lives in local state and is
 * parsed into a Float that goes up through onCountChange; the parent sends a value back as
 * countedQuantity, and a LaunchedEffect rewrites the text only when the two disagree. The unit
 * picks the formatter, the input bounds and the keyboard type together, so KG input takes
 * fractions and other units take whole numbers. The correction and add callbacks carry no value,
 * so the parent has to act on the count it last received.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__add
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__correct
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__counted

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.model.UiMarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.utils.parseFormattedValue

/**
 * details.countedQuantity feeds only the read-only total in the header, while countedQuantity
 * drives the editable field, so the two values can differ on screen.
 */
@Composable
internal fun MarkingPositionFooter(
    details: UiMarkingPositionDetails.Marking,
    countedQuantity: Float?,
    onCountChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Keyed on the unit, so a unit change builds a new formatter, while an unchanged unit keeps
    // the same instance across recompositions.
    val formatter = remember(details.unit) {
        if (details.unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
    }
    // Rebuilt on every recomposition, not remembered; KG gets bounds 0.0 to 999.999 with up to
    // three fraction digits, and any other unit gets whole numbers from 0 to 999.
    val inputTransformation =
        if (details.unit == ProductUnit.KG)
            InputTransformation.floatingNumber(
                minNumber = 0.0,
                maxNumber = 999.999,
                maxFractionDigits = 3,
            )
        else
            InputTransformation.nonFloatingNumber(
                minNumber = 0L,
                maxNumber = 999L,
            )
    // The field text is replaced and reformatted only when the parent sends a value that differs
    // from what the typed text parses to. A null value gives an empty field.
    var text by remember {
        // Because remember has no key, this initializer runs only on first composition; every
        // later change to the text comes from typing or from the LaunchedEffect below.
        mutableStateOf(
            countedQuantity?.let { value ->
                formatter.format(value)
            } ?: ""
        )
    }
    // Runs on first composition and again on each new countedQuantity. Example: the user types
    // "5", 5f goes up, the parent returns 5f, the parsed text equals it, and the text is left
    // alone. If the parent then sends null, 5f differs from null and the field is cleared.
    LaunchedEffect(countedQuantity) {
        // An empty field counts as null, so an empty field paired with a null countedQuantity is a
        // match and triggers no rewrite.
        val typedValue = if (text.isNotEmpty()) parseFormattedValue(text, details.unit) else null
        if (typedValue != countedQuantity) {
            text = countedQuantity?.let { value -> formatter.format(value) } ?: ""
        }
    }
    // Depends only on whether the field has text, not on the parsed number, and it gates both the
    // correction and add buttons.
    val isEnabled = text.isNotEmpty()
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = HaloTheme.spacings.m6,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__counted),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A null total is shown as a formatted zero rather than left blank, using
                        // the same unit-based formatter as the field.
                        Text(
                            text = (formatter.format(details.countedQuantity ?: 0f)),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleLarge
                        )
                        Text(
                            text = details.unit.string(),
                            modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium
                        )
                    }
                }
                // KG opens a decimal keyboard to match its fractional input, and any other unit
                // opens a number keyboard; Done is always the IME action.
                val options = KeyboardOptions(
                    keyboardType = if (details.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done
                )

                // Handles the Done action by clearing focus, which ends editing of the field
                // without changing the value.
                val actionsEndCallback = KeyboardActionHandler {
                    focusManager.clearFocus()
                }

                // Sets the local text before reporting, so when the parent echoes the parsed value
                // back, the LaunchedEffect finds a match and keeps the typed text as it is. An
                // empty string is reported as null, not zero.
                val onValueChangeCallback = { newText: String ->
                    text = newText

                    val parsedValue =
                        if (newText.isNotEmpty()) {
                            parseFormattedValue(newText, details.unit)
                        } else null

                    onCountChange(parsedValue)
                }

                // Weight 1f lets the field fill the width left over after the counted-total column
                // and the row spacing.
                HaloTextField(
                    value = text,
                    modifier = Modifier.weight(1f),
                    onValueChange = onValueChangeCallback,
                    onKeyboardAction = actionsEndCallback,
                    label = {
                        Text(
                            text = stringResource(Res.string.features_acts_disagreement__counted),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall
                        )
                    },
                    inputTransformation = inputTransformation,
                    keyboardOptions = options,
                    trailingIcon = {
                        Text(
                            text = details.unit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall
                        )
                    }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m8)
            ) {
                // The scan button is always enabled, unlike the other two buttons, and its icon
                // has no content description.
                HaloIconButton(
                    onClick = onScanClick,
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.Barcode,
                            contentDescription = null
                        )
                    }
                )
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // This button and the add button each take weight 1f, so they split the width left
                // after the icon button and spacers evenly.
                HaloSecondaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = onCorrectionClick,
                    enabled = isEnabled
                ) {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__correct),
                        maxLines = 1,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // Invokes onSumClick with no argument, so the value to add must come from what
                // onCountChange last delivered.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = onSumClick,
                    enabled = isEnabled
                ) {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__add),
                        maxLines = 1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
