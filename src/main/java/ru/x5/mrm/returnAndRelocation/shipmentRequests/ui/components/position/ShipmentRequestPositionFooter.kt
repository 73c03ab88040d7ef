/*
 * Renders the bottom bar for editing one shipment request position: a quantity field that adapts
 * to the unit, and action buttons beneath it. The field's text is kept as local string state and
 * rebuilt whenever the incoming quantity changes. Each edit is parsed back into a Float, or null,
 * and reported through onQuantityChange. A non-null positionId gives Correction and Sum buttons,
 * while a null one gives a single Save button. Every button clears focus before it runs its
 * callback and is disabled while the field is empty.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit.KG
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Milliseconds to wait before focus is requested on the quantity field when requestFocus is true.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

@Composable
fun ShipmentRequestPositionFooter(
    data: UiShipmentRequestPositionFooterData,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large,
    ) {
        // This holds the focus manager rather than a keyboard object, so clearing its focus takes
        // focus off the quantity field from the Done action and from every button.
        val softKeyboard = LocalFocusManager.current
        // Remembered so the same requester stays attached to the text field across recompositions;
        // a fresh instance on each pass would not match the field.
        val focusRequester = remember { FocusRequester() }
        // The effect exists only while requestFocus is true. If the flag turns false during the
        // delay, the effect leaves composition and the pending request is cancelled. Turning the
        // flag true again starts a new delay.
        if (requestFocus) {
            LaunchedEffect(Unit) {
                delay(OPEN_KEYBOARD_DELAY)
                focusRequester.requestFocus()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val unit = data.unit
            // Keyed on unit, so the formatter is picked again whenever the unit changes. KG allows
            // fractions up to 999.999 kg, and every other unit allows whole numbers up to 999.
            val formatter = remember<TextFieldValueFormatter>(unit) {
                if (unit == KG) {
                    PositiveFloatTextFieldValueFormatter(
                        max = 999.999f,
                    )
                } else {
                    PositiveIntTextFieldValueFormatter(
                        max = 999,
                    )
                }
            }

            // Keyed on data.quantity, so text the user typed survives recomposition until the
            // parent passes a different quantity. A new quantity replaces the text with its
            // formatted form. A null quantity yields null text, which disables the buttons below.
            val quantityString = remember(data.quantity) {
                mutableStateOf(
                    if (data.quantity != null) {
                        if (unit == KG) {
                            // Display formatting uses the same formatter family that onTextChanged
                            // later uses to parse. This keeps shown text and reported values
                            // consistent for KG and for other units.
                            weightFormatter().format(data.quantity.toDouble())
                        } else {
                            quantityFormatter().format(data.quantity.toDouble())
                        }
                    } else {
                        null
                    }
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AppTextField(
                    modifier = Modifier.weight(1f),
                    text = quantityString.value,
                    onTextChanged = remember(quantityString, unit, onQuantityChange) {
                        { value: String ->
                            quantityString.value = value
                            // Empty text is reported as null. Otherwise the text is parsed with
                            // the unit's formatter, and a null parse result is also reported as
                            // null. For example, typing "2" for a non-KG unit reports 2.0f. The
                            // local text is updated first, so the field shows what was typed even
                            // though the parent gets the parsed value.
                            onQuantityChange(
                                if (value.isEmpty()) null else {
                                    (if (unit == KG) weightFormatter().parse(value)?.toFloat() else quantityFormatter().parse(
                                        value
                                    )?.toFloat())
                                }
                            )
                        }
                    },
                    selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    labelText = stringResource(R.string.quantity),
                    trailingBox = {
                        Text(
                            text = unit.string(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                            maxLines = 1,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    keyboardActions = remember(softKeyboard) {
                        // Done only clears focus; it does not trigger save, sum or correction.
                        KeyboardActions(onDone = { softKeyboard.clearFocus() })
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (unit == KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    textFormatter = formatter,
                    focusRequester = focusRequester,
                )
            }

            Spacer(Modifier.height(AppTheme.dimens.offset.side))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A non-null positionId means the position already exists, so it gets the
                // two-button pair. A null one means the position is new and gets a single Save.
                if (data.positionId != null) {
                    // All three buttons use the same enabled rule: the field text must be neither
                    // null nor empty.
                    AppSecondaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.correction),
                        onClick = remember(softKeyboard, onCorrectionClick) {
                            {
                                // Focus is cleared before the callback, so the field is no longer
                                // focused when the parent reacts to the click.
                                softKeyboard.clearFocus()
                                onCorrectionClick()
                            }
                        },
                        enabled = !quantityString.value.isNullOrEmpty(),
                    )
                    // Both buttons take weight 1f, so they split the row width equally around this
                    // gap.
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    AppPrimaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.sum),
                        onClick = remember(softKeyboard, onSumClick) {
                            {
                                // Same order as Correction: clear focus first, then notify the
                                // parent.
                                softKeyboard.clearFocus()
                                onSumClick()
                            }
                        },
                        enabled = !quantityString.value.isNullOrEmpty(),
                    )
                } else {
                    // With no positionId this single button spans the whole row width instead of
                    // sharing it.
                    AppPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.save),
                        onClick = remember(softKeyboard, onSaveClick) {
                            {
                                // Same order as the other buttons: focus is cleared before
                                // onSaveClick runs.
                                softKeyboard.clearFocus()
                                onSaveClick()
                            }
                        },
                        enabled = !quantityString.value.isNullOrEmpty(),
                    )
                }
            }
        }
    }
}

/**
 * Preview of a new KG position with no quantity yet. It shows the decimal-keyboard field and a
 * single disabled Save button at the bottom of the screen.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun ShipmentRequestPositionFooterPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // requestFocus is left at its default of false, so the preview schedules no delayed
            // focus request.
            ShipmentRequestPositionFooter(
                data = UiShipmentRequestPositionFooterData(
                    positionId = null,
                    quantityInShipmentRequest = 0f,
                    quantity = null,
                    unit = KG,
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSumClick = {},
                onSaveClick = {}
            )
        }
    }
}
