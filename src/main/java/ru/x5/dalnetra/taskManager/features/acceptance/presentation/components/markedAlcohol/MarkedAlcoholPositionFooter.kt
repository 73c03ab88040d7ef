/*
 * Renders the bottom area of a marked-alcohol position screen and picks one of three layouts from
 * the acceptance mode. MarkedAlcoholPositionFooter only dispatches. WithoutCisBlock and
 * EnterActualQuantityBlock each keep the typed text in local state, turn every edit into a Float?
 * and pass it up through onQuantityChange, and their buttons clear focus before calling the
 * caller's callbacks. WithCisBlock has no callbacks and only shows the accepted total. In both
 * input blocks the text is seeded from currentQuantity and re-seeded when that value changes, and
 * focus is requested once, OPEN_KEYBOARD_DELAY ms after the block first appears.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.markedAlcohol

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted_with_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted_without_dm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__correction
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__products_accepted
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__quantity_without_dm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__sum
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__take_over_quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__to_scan_datamatrix

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveFloatTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveIntTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition

/**
 * Stateless dispatcher: the caller owns the position data and every callback. onSaveClick and
 * onCancelClick reach only the ENTER_ACTUAL_QUANTITY layout, while onTakeOverQuantityClick,
 * onCorrectionClick and onSumClick reach only the WITHOUT_CIS layout; onQuantityChange is shared
 * by both input layouts.
 */
@Composable
internal fun MarkedAlcoholPositionFooter(
    data: UiMarkedAlcoholPosition,
    acceptanceMode: UiMarkedAlcoholAcceptanceMode,
    onQuantityChange: (Float?) -> Unit,
    onTakeOverQuantityClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any mode other than the three listed draws nothing, so the footer takes no space and the
    // modifier goes unused in that case.
    when (acceptanceMode) {
        UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS -> WithoutCisBlock(
            data = data,
            onQuantityChange = onQuantityChange,
            onTakeOverQuantityClick = onTakeOverQuantityClick,
            onCorrectionClick = onCorrectionClick,
            onSumClick = onSumClick,
            modifier = modifier
        )

        // CIS mode gets no callbacks, so nothing in this layout can change the quantity; it only
        // reflects data supplied by the caller.
        UiMarkedAlcoholAcceptanceMode.CIS -> WithCisBlock(data = data, modifier = modifier)

        UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY -> EnterActualQuantityBlock(
            position = data,
            onQuantityChange = onQuantityChange,
            onSaveClick = onSaveClick,
            onCancelClick = onCancelClick,
            modifier = modifier
        )

        else -> Unit
    }
}

/**
 * Quantity entry for acceptance without CIS. When tnWithoutDataMatrix is non-null, both the
 * accepted caption and the field label switch to their without-DM strings, and the accepted figure
 * comes from acceptedWithoutDataMatrix instead of acceptedQuantity.
 */
@Composable
private fun WithoutCisBlock(
    data: UiMarkedAlcoholPosition,
    onQuantityChange: (Float?) -> Unit,
    onTakeOverQuantityClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once when the block enters composition, not on each data change.
    // The delay gives the block time to lay out before focus is requested, which is what brings up
    // the keyboard. If the block leaves composition within 500 ms, the coroutine is cancelled and
    // no focus request is made.
    LaunchedEffect(Unit) {
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m6)
    ) {
        // remember has no keys, so the unit seen on first composition fixes the choice: a 9999.999
        // limit for KG, 9999 for other units. A later change of data.unit does not swap it.
        val legacyFormatter = remember {
            if (data.unit == ProductUnit.KG) {
                LegacyPositiveFloatTextFieldValueFormatter(
                    max = 9999.999f
                )
            } else {
                LegacyPositiveIntTextFieldValueFormatter(
                    max = 9999
                )
            }
        }
        // Keyed on currentQuantity: when the caller supplies a different value, whatever the user
        // typed is replaced by the formatted value. Null gives an empty field, which also disables
        // the Correction and Sum buttons below.
        var inputText by remember(data.currentQuantity) {
            mutableStateOf(
                data.currentQuantity?.let {
                    if (data.unit == ProductUnit.KG) {
                        weightFormatter().format(it)
                    } else
                        quantityFormatter().format(it)
                }.orEmpty()
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing accepted value shows "0" rather than an empty label. The keys cover the
            // with/without-DM switch and both counts but not data.unit, so a change of unit alone
            // does not reformat the cached text.
            val accepted by remember(
                data.tnWithoutDataMatrix,
                data.acceptedQuantity,
                data.acceptedWithoutDataMatrix
            ) {
                mutableStateOf(
                    if (data.tnWithoutDataMatrix != null) data.acceptedWithoutDataMatrix?.let {
                        if (data.unit == ProductUnit.KG) {
                            weightFormatter().format(it)
                        } else
                            quantityFormatter().format(it)
                    } ?: "0"
                    else (data.acceptedQuantity?.let {
                        if (data.unit == ProductUnit.KG) {
                            weightFormatter().format(it)
                        } else
                            quantityFormatter().format(it)
                    } ?: "0")
                )
            }
            // The fixed 132 dp width keeps the accepted figure in a stable column, while the text
            // field beside it takes the remaining width through weight(1f).
            Column(modifier = Modifier.width(132.dp)) {
                Text(
                    text = stringResource(
                        if (data.tnWithoutDataMatrix != null)
                            Res.string.features_acceptance__accepted_without_dm
                        else
                            Res.string.features_acceptance__accepted
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall
                )
                // Both texts align by baseline, so the large number and the smaller unit label sit
                // on one text line despite their different typography.
                Row {
                    Text(
                        text = accepted,
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleLarge
                    )
                    Text(
                        text = data.unit.string(),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = HaloTheme.spacings.m2),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }

            // Every edit is reported upward. Empty text reports null rather than zero; any other
            // text is parsed and passed through the unit's formatter before going back to Float.
            // The formatter groups with ' ' and uses the locale's decimal mark, so both are undone
            // before toFloat (1234 formats as "1 234").
            HaloTextField(
                value = inputText,
                onValueChange = {
                    inputText = it
                    onQuantityChange(it.takeIf { it.isNotEmpty() }?.let {
                        // For KG the text must pass toFloatOrNull, which accepts '.' but not ','.
                        // "2.5" reports the formatter's round trip of 2.5f, while "2,5" reports
                        // null even though the field keeps showing "2,5". Any rounding the
                        // formatter applies is carried into the reported value.
                        if (data.unit == ProductUnit.KG) {
                            it.toFloatOrNull()?.let { v -> weightFormatter().format(v).replace(" ", "").replace(",", ".").toFloat() }
                        } else {
                            // Non-KG text goes through toIntOrNull, so fractional input such as
                            // "2.5" reports null. A number too large for Int, such as
                            // "99999999999", also reports null. "12" reports 12f.
                            it.toIntOrNull()?.let { v -> quantityFormatter().format(v).replace(" ", "").toFloat() }
                        }
                    })
                },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                label = {
                    Text(
                        text =
                        stringResource(if (data.tnWithoutDataMatrix != null) Res.string.features_acceptance__quantity_without_dm
                        else Res.string.features_acceptance__quantity)

                    )
                },
                trailingIcon = {
                    Text(
                        text = data.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal
                    else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
            )
        }
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        Row(modifier = Modifier.fillMaxWidth()) {
            // The take-over button exists only when availabilityToTakeOverQuantity is true. When
            // it is hidden, its spacer goes too, and Correction and Sum split the row equally by
            // weight.
            if (data.availabilityToTakeOverQuantity) {
                // Every button here clears focus before calling its callback, so the keyboard
                // closes and the field stops editing before the caller reacts.
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onTakeOverQuantityClick()
                    },
                    enabled = true,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(Res.string.features_acceptance__take_over_quantity))
                }
                Spacer(Modifier.width(HaloTheme.spacings.m8 / 2))
            }
            // Enabled for any non-empty text, including text that reported null to
            // onQuantityChange, so the callback can run while the caller last received null.
            HaloSecondaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    onCorrectionClick()
                },
                enabled = inputText.isNotEmpty(),
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.features_acceptance__correction))
            }
            Spacer(Modifier.width(HaloTheme.spacings.m8 / 2))
            HaloPrimaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    onSumClick()
                },
                enabled = inputText.isNotEmpty(),
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.features_acceptance__sum))
            }
        }
    }
}

/**
 * Read-only summary for CIS acceptance: a caption, the prompt to scan DataMatrix, and the accepted
 * total with its unit on the right.
 */
@Composable
private fun WithCisBlock(
    data: UiMarkedAlcoholPosition,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ), verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The caption follows the same switch as the total below: tnWithDataMatrix being
                // non-null selects the with-DataMatrix wording.
                Text(
                    text = stringResource(
                        if (data.tnWithDataMatrix != null) Res.string.features_acceptance__accepted_with_datamatrix
                        else Res.string.features_acceptance__products_accepted
                    ), modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                // The scan prompt is shown unconditionally and in the error color, whatever the
                // accepted count is.
                Text(
                    text = stringResource(Res.string.features_acceptance__to_scan_datamatrix),
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall
                )
            }
            val formatter = remember(data.unit) {
                if (data.unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
            }
            // The total is built as formatted count + " " + unit label. It shows
            // acceptedWithDataMatrix when tnWithDataMatrix is set and acceptedQuantity otherwise,
            // and "0" when the chosen value is null, so an empty position reads as "0" followed by
            // the unit.
            Text(
                text = remember(
                    data.tnWithDataMatrix,
                    data.acceptedQuantity,
                    data.acceptedWithDataMatrix,
                    formatter
                ) {
                    if (data.tnWithDataMatrix != null)
                        data.acceptedWithDataMatrix?.let {
                            if (data.unit == ProductUnit.KG) weightFormatter().format(it)
                            else quantityFormatter().format(it)
                        } ?: "0"
                    else
                        data.acceptedQuantity?.let {
                            if (data.unit == ProductUnit.KG) weightFormatter().format(it)
                            else quantityFormatter().format(it)
                        } ?: "0"
                } + " " + data.unit.string(),
                modifier = Modifier,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.headlineLarge
            )
        }
    }
}

/**
 * Edits the actual quantity and confirms it with Save or drops it with Cancel. Unlike
 * WithoutCisBlock, the label does not vary with DataMatrix fields and the field spans the full
 * width.
 */
@Composable
private fun EnterActualQuantityBlock(
    position: UiMarkedAlcoholPosition,
    onQuantityChange: (Float?) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Same one-time delayed focus as in WithoutCisBlock, so the keyboard opens shortly after this
    // block appears.
    LaunchedEffect(Unit) {
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m6)
    ) {
        // Chosen once from the unit on first composition, with the same limits as in
        // WithoutCisBlock: 9999.999 for KG, 9999 otherwise.
        val legacyFormatter = remember {
            if (position.unit == ProductUnit.KG) {
                LegacyPositiveFloatTextFieldValueFormatter(
                    max = 9999.999f
                )
            } else {
                LegacyPositiveIntTextFieldValueFormatter(
                    max = 9999
                )
            }
        }
        // Re-seeded from currentQuantity whenever the caller's value changes, replacing typed
        // text. Null gives an empty field, which disables Save.
        var inputText by remember(position.currentQuantity) {
            mutableStateOf(
                position.currentQuantity?.let {
                    if (position.unit == ProductUnit.KG) {
                        weightFormatter().format(it)
                    } else
                        quantityFormatter().format(it)
                }.orEmpty()
            )
        }
        // Empty or unparsable text reports null. Otherwise the text is parsed as Float for both KG and piece
        // units and round-tripped through the matching formatter before it is reported. The grouping
        // ' ' and the locale's decimal mark are undone before toFloat, as in WithoutCisBlock.
        HaloTextField(
            value = inputText,
            onValueChange = {
                inputText = it
                if (it.toFloatOrNull() == null) {
                    // This branch also covers empty text, since "".toFloatOrNull() is null, so
                    // clearing the field reports null.
                    onQuantityChange(null)
                } else {
                    // Both branches below run only after toFloatOrNull succeeded, so the toFloat
                    // calls on the text cannot fail here. Forms that Float parsing accepts, such
                    // as "1e3", count as 1000.
                    if (position.unit == ProductUnit.KG) {
                        val weight = weightFormatter().format(it.toFloat())
                        onQuantityChange.invoke(weight.replace(" ", "").replace(",", ".").toFloat())
                    } else {
                        // Piece units are parsed as Float here rather than Int, so fractional text
                        // like "2.5" is passed to quantityFormatter instead of being reported as
                        // null. The reported value depends on how that formatter renders a Float.
                        val quantity = quantityFormatter().format(it.toFloat())
                        onQuantityChange.invoke(quantity.replace(" ", "").toFloat())
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = {
                Text(text = stringResource(Res.string.features_acceptance__quantity))
            },
            trailingIcon = {
                Text(
                    text = position.unit.string(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (position.unit == ProductUnit.KG) KeyboardType.Decimal
                else KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Always enabled, so the caller is notified even when the field is empty.
            HaloSecondaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    onCancelClick()
                },
                enabled = true,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "Отмена")
            }
            Spacer(Modifier.width(HaloTheme.spacings.m8 / 2))
            // Save is enabled by non-empty text alone, so text that reported null to
            // onQuantityChange still leaves Save clickable.
            HaloPrimaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    onSaveClick()
                },
                enabled = inputText.isNotEmpty(),
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "Сохранить")
            }
        }
    }
}

/**
 * Delay in milliseconds passed to delay() before each input block requests focus.
 */
private const val OPEN_KEYBOARD_DELAY = 500L
