/*
 * Renders the bottom panel of a position's details screen: the already counted quantity with its
 * unit, an input for the new count, and action buttons, all driven by one UiActPositionDetails
 * value. Whether the unit is ProductUnit.KG decides the input limits, the keyboard type and how
 * the counted value is formatted. Typed text is parsed and passed up through
 * onChangeCountListener, and the field's text is rebuilt from data.count. data.isSaveEnabled picks
 * which buttons appear, and data.isButtonsEnabled enables or disables all of them together.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__correction
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__counted
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__save
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__sum
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.utils.parseFormattedValue

/**
 * Upper bound for weight input, which also allows at most two fraction digits, so 9999.99 is the
 * largest value that can be typed.
 */
private const val MAX_FLOAT_NUMBER = 9999.99
/**
 * Upper bound for whole-unit input, and the limit handed to parseFormattedValue for every unit.
 */
private const val MAX_INT_NUMBER = 9999L

@Composable
fun ActPositionFooter(
    data: UiActPositionDetails,
    onChangeCountListener: (Float?) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onCorrectionClick: () -> Unit = {},
    onSumClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Picks the input filter by unit: KG allows decimals from 0.0 to 9999.99 with two fraction
    // digits, and any other unit allows integers from 0 to 9999. It is rebuilt on each
    // recomposition rather than remembered.
    val inputTransformation = if (data.unit == ProductUnit.KG) {
        InputTransformation.floatingNumber(
            0.0,
            maxNumber = MAX_FLOAT_NUMBER,
            maxFractionDigits = 2
        )
    } else {
        InputTransformation.nonFloatingNumber(
            0L,
            maxNumber = MAX_INT_NUMBER
        )
    }
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Formatting is cached under data.alreadyCounted only, so it runs again when that
            // value changes but not when only the unit changes. A null count shows as empty text
            // instead of a formatted zero.
            val alreadyCounted by remember(data.alreadyCounted) {
                mutableStateOf(
                    if (data.alreadyCounted != null) {
                        // KG values go through the weight formatter and every other unit through
                        // the quantity formatter, matching the decimal and integer input rules
                        // above.
                        if (data.unit == ProductUnit.KG) {
                            weightFormatter().format(data.alreadyCounted)
                        } else {
                            quantityFormatter().format(data.alreadyCounted)
                        }
                    } else {
                        ""
                    }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(Res.string.features_acts_disagreement__counted),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )

                    // Both texts in this row use alignByBaseline, so the large value and the
                    // smaller unit label sit on one text baseline even though their styles differ
                    // in size.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = alreadyCounted,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleLarge
                        )
                        Text(
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(start = HaloTheme.spacings.m2),
                            text = data.unit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium
                        )
                    }
                }
                // The field's text comes from data.count formatted by unit, or is empty when the
                // count is null. Its weight(1f) modifier makes it take the row width left over
                // after the counted column.
                HaloTextField(
                    text = data.count?.let { stringByUnit(it, data.unit) } ?: "",
                    onTextChange = { text ->
                        runCatching {
                            // Clearing the field reports null rather than zero, so the caller can
                            // tell "no input" apart from an explicit 0.
                            val countResult: Float? = if (text.isNotEmpty()) {
                                // The third argument is MAX_INT_NUMBER for both KG and whole
                                // units.
                                parseFormattedValue(text, data.unit, MAX_INT_NUMBER)
                            } else {
                                null
                            }
                            // This call sits inside runCatching together with the parse. If
                            // parsing throws, the exception is swallowed and the listener is not
                            // called, so the caller keeps the previous count.
                            onChangeCountListener.invoke(countResult)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = HaloTheme.spacings.m16),
                    placeholder = {
                        Text(text = "0")
                    },
                    inputTransformation = inputTransformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType =
                            if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    trailingText = {
                        Text(
                            text = data.unit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall
                        )
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With saving enabled only the Save button is shown, and its weight fills the
                // whole row. Otherwise Correction and Sum each get half of the row, split by an m8
                // spacer.
                if (data.isSaveEnabled) {
                    // Every button uses data.isButtonsEnabled, so one flag locks or unlocks all
                    // actions while the layout stays the same.
                    HaloPrimaryLargeButton(
                        modifier = Modifier.weight(1f),
                        onClick = onSaveClick,
                        enabled = data.isButtonsEnabled
                    ) {
                        Text(text = stringResource(Res.string.features_acts_disagreement__save))
                    }
                } else {
                    // The secondary style sets Correction apart from the primary Sum action next
                    // to it.
                    HaloSecondaryLargeButton(
                        modifier = Modifier.weight(1f),
                        onClick = onCorrectionClick,
                        enabled = data.isButtonsEnabled
                    ) {
                        Text(text = stringResource(Res.string.features_acts_disagreement__correction))
                    }
                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                    HaloPrimaryLargeButton(
                        modifier = Modifier.weight(1f),
                        onClick = onSumClick,
                        enabled = data.isButtonsEnabled,
                    ) {
                        Text(text = stringResource(Res.string.features_acts_disagreement__sum))
                    }
                }
            }
        }
    }
}
