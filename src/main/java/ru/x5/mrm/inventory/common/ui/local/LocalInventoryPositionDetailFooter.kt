/*
 * Shows a footer for one inventory position: the amount already counted, a text field for entering
 * a quantity, and action buttons below them. The field's text is held in local Compose state. Each
 * edit is parsed with the weight formatter for kilogram units or the quantity formatter otherwise,
 * and the result is passed to onQuantityChange as a Float, or null. A position that is not new and
 * already has a counted value gets correction and sum buttons; any other position gets a single
 * save button. Every button clears focus before calling its callback, and buttons are enabled only
 * while the field holds text.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Stateless toward the caller except for the field text: the caller receives quantities through
 * onQuantityChange and decides what to feed back in data.
 */
@Composable
fun LocalInventoryPositionDetailFooter(
    data: UiLocalInventoryPositionFooterData,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once while requestFocus stays true. If the flag turns false, the
    // effect leaves composition and a pending delay is cancelled. If the flag turns true again,
    // the wait and focus request start over.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            // Waits OPEN_KEYBOARD_DELAY milliseconds before asking for focus, so focus and the
            // keyboard arrive after the footer has been laid out.
            delay(OPEN_KEYBOARD_DELAY)
            focusRequester.requestFocus()
        }
    }
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Remembered with no keys, so the formatter is picked from data.unit at first
            // composition only; a later unit change keeps the old formatter. Kilograms allow
            // fractional input up to 9999.999, other units whole numbers up to 9999.
            val formatter = remember<TextFieldValueFormatter> {
                if (data.unit == ProductUnit.KG) {
                    PositiveFloatTextFieldValueFormatter(
                        9999.999f,
                    )
                } else {
                    PositiveIntTextFieldValueFormatter(
                        9999,
                        true,
                    )
                }
            }
            // Keyed only on data.counted, so the text is rebuilt when the counted value changes
            // but not when only the unit changes. A null counted value stays null here and is
            // shown as "-" below.
            val countedText = remember(data.counted) {
                data.counted?.let {
                    if (data.unit == ProductUnit.KG) {
                        weightFormatter().format(it)
                    } else {
                        quantityFormatter().format(it)
                    }
                }
            }
            // Keyed on data.quantity, so a new quantity from the caller rebuilds this state from
            // the formatted number and replaces whatever the user had typed. If the caller echoes
            // parsed input back as data.quantity, the field text is reset to the formatter's
            // rendering of that number.
            val quantityText = remember(data.quantity) {
                mutableStateOf(
                    data.quantity?.let {
                        if (data.unit == ProductUnit.KG) {
                            weightFormatter().format(it)
                        } else {
                            quantityFormatter().format(it)
                        }
                    }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fixed-width column so the counted value keeps its place, and the text field
                // takes the rest of the row.
                Column(
                    modifier = Modifier.width(132.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.counted),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                    )
                    Row(
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Number and unit are aligned by baseline, so the larger h6 number and the
                        // smaller unit label share one text line.
                        Text(
                            text = countedText ?: "-",
                            modifier = Modifier.alignByBaseline(),
                            style = AppTheme.typography.h6,
                            color = AppTheme.colors.textPrimary,
                        )
                        Text(
                            text = data.unit.string(),
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(start = AppTheme.dimens.offset.dp4),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                }
                // Pressing Done only clears focus, which closes the keyboard; it does not trigger
                // any of the buttons.
                val keyboardActions = KeyboardActions(
                    onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) { { focusManager.clearFocus() } }
                )
                // Decimal keyboard for kilograms so a fractional separator can be typed; a plain
                // number keyboard for other units.
                val keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done,
                )
                // Recreated whenever data or the callback changes, so parsing always uses the
                // current unit. For example, with a non-kilogram unit, typing "12" stores "12" as
                // the field text, parses it to 12f and calls onQuantityChange(12f). An empty field
                // sends null, and text the formatter cannot parse also sends null.
                val onValueChangeCallback = remember(quantityText, data, onQuantityChange) {
                    { newValue: String ->
                        quantityText.value = newValue
                        val quantity = if (newValue.isNotEmpty()) {
                            if (data.unit == ProductUnit.KG) {
                                weightFormatter().parse(newValue)?.toFloat()
                            } else {
                                quantityFormatter().parse(newValue)?.toFloat()
                            }
                        } else {
                            null
                        }
                        onQuantityChange(quantity)
                    }
                }
                AppTextField(
                    text = quantityText.value,
                    onTextChanged = onValueChangeCallback,
                    modifier = Modifier.fillMaxWidth(),
                    placeholderText = stringResource(id = R.string.quantity),
                    keyboardActions = keyboardActions,
                    keyboardOptions = keyboardOptions,
                    textFormatter = formatter,
                    focusRequester = focusRequester,
                    suffixText = data.unit.string(),
                )
            }
            Spacer(Modifier.height(AppTheme.dimens.offset.side))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // An already counted position can be corrected or summed up, otherwise it is saved
                if (!data.isNewPosition && data.counted != null) {
                    // Enabling depends on the field text, not on the parsed quantity: null or
                    // empty text disables both buttons.
                    val isEnabled = !quantityText.value.isNullOrEmpty()
                    // Clears focus first so the keyboard closes and editing ends before the
                    // callback acts on the entered quantity.
                    val onCorrection = remember(focusManager, onCorrectionClick) {
                        {
                            focusManager.clearFocus()
                            onCorrectionClick.invoke()
                        }
                    }
                    // Both buttons use weight(1f), so they split the row width equally around the
                    // spacer.
                    AppSecondaryButton(
                        onCorrection,
                        modifier = Modifier.weight(1f),
                        enabled = isEnabled,
                        text = stringResource(id = R.string.correction),
                    )
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    val onSum = remember(focusManager, onSumClick) {
                        {
                            focusManager.clearFocus()
                            onSumClick.invoke()
                        }
                    }
                    AppPrimaryButton(
                        onSum,
                        modifier = Modifier.weight(1f),
                        enabled = isEnabled,
                        text = stringResource(id = R.string.sum),
                    )
                } else {
                    // Reached for new positions and for positions whose counted value is null,
                    // even if they are not new.
                    val isEnabled = !quantityText.value.isNullOrEmpty()
                    val onSave = remember(focusManager, onSaveClick) {
                        {
                            focusManager.clearFocus()
                            onSaveClick.invoke()
                        }
                    }
                    // The only button in this branch, so it fills the full width.
                    AppPrimaryButton(
                        onSave,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isEnabled,
                        text = stringResource(id = R.string.save),
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun LocalInventoryPositionFooterPreview() {
    // Empty theme wrapper: the preview renders nothing from the footer itself.
    AppTheme {
    }
}

/**
 * In milliseconds, as passed to delay before focus is requested.
 */
private const val OPEN_KEYBOARD_DELAY = 500L
