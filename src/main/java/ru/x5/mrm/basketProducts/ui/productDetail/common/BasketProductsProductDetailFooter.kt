/*
 * Renders the footer of a basket product detail screen: an optional "in basket" readout of the
 * counted amount, a quantity text field and a row of action buttons. Typed text is kept in local
 * state, parsed with a unit-specific formatter and reported upward through onQuantityChange. A
 * nonzero counted amount selects the correction and sum buttons; otherwise a single save button is
 * shown. Kilogram products take decimal input capped at 999.999, while other units take whole
 * numbers capped at 999.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Milliseconds waited before the quantity field is asked to take focus when requestFocus is true.
 */
private const val OPEN_KEYBOARD_DELAY = 300L

/**
 * data.counted and data.quantity may be null; each button callback runs only after focus has been
 * cleared.
 */
@Composable
fun BasketProductsProductDetailFooter(
    data: UiBasketProductsProductDetailFooterData,
    onQuantityChange: (quantity: Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recompositions and stays attached to the
    // AppTextField below.
    val focusRequester = remember { FocusRequester() }

    if (requestFocus) {
        // Keyed on Unit, so the effect starts once each time this branch enters composition; if
        // requestFocus turns false before the delay ends, the effect leaves composition and is
        // cancelled, so focus is never requested.
        LaunchedEffect(Unit) {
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
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp16
                )
        ) {
            // Limits what the field accepts; it is rebuilt only when the unit changes, so a KG
            // product gets fractional values up to 999.999 and any other unit whole values up to
            // 999.
            val fieldFormatter = remember(data.unit) {
                if (data.unit == ProductUnit.KG) {
                    PositiveFloatTextFieldValueFormatter(
                        max = 999.999f,
                    )
                } else {
                    PositiveIntTextFieldValueFormatter(
                        max = 999,
                    )
                }
            }
            // The same formatter both renders counted and quantity values and parses the typed
            // text back in onTextChanged, so display and parsing stay consistent for a unit.
            val formatter = remember(data.unit) {
                if (data.unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
            }
            // Null when counted is null, which the readout shows as "-".
            val countedText = remember(data.counted) {
                data.counted?.let { formatter.format(it) }
            }

            // Keyed on data.quantity, so user edits persist only while that value is unchanged;
            // whenever the caller supplies a different quantity, the typed text is replaced by its
            // formatted value.
            var quantityText by remember(data.quantity) {
                mutableStateOf(data.quantity?.let { formatter.format(it) })
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Null and zero are treated alike, so the readout appears only for a real counted
                // amount, e.g. counted = 1.234f shows it while 0f or null hides it; the button row
                // below uses the same test.
                if ((data.counted ?: 0f) != 0.0f) {
                    Column(
                        modifier = Modifier.width(132.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.in_basket),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )

                        Row {
                            Text(
                                text = countedText ?: "-",
                                modifier = Modifier.alignByBaseline(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.h6,
                            )

                            Text(
                                text = data.unit.string(),
                                modifier = Modifier
                                    .alignByBaseline()
                                    .padding(
                                        start = AppTheme.dimens.offset.dp4,
                                    ),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.body2,
                            )
                        }
                    }
                }

                // Both variants use the Done action, which the keyboardActions below map to
                // clearing focus and so closing the keyboard.
                val keyboardOptions = if (data.unit == ProductUnit.KG) {
                    KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
                } else {
                    KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                }

                AppTextField(
                    text = quantityText,
                    onTextChanged = {
                        quantityText = it

                        val quantity = if (it.isNotEmpty()) {
                            // A parse that yields null is reported as null, the same as empty
                            // text.
                            formatter.parse(it)?.toFloat()
                        } else {
                            // Clearing the field reports null rather than zero, so callers can
                            // tell "no value" from 0.
                            null
                        }

                        onQuantityChange(quantity)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholderText = stringResource(R.string.quantity),
                    afterTextBox = {
                        Text(
                            text = data.unit.string(),
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body2,
                        )
                    },
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    keyboardOptions = keyboardOptions,
                    textFormatter = fieldFormatter,
                    focusRequester = focusRequester
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                if ((data.counted ?: 0f) != 0.0f) {
                    // Enablement depends on the raw text being non-empty, not on whether it
                    // parsed, so text that parsed to null still leaves the buttons enabled.
                    AppSecondaryButton(
                        onClick = {
                            focusManager.clearFocus()

                            onCorrectionClick()
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !quantityText.isNullOrEmpty(),
                        text = stringResource(R.string.correction),
                    )

                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                    // Sits beside the correction button with equal weight, so the two buttons
                    // split the row width evenly.
                    AppPrimaryButton(
                        onClick = {
                            focusManager.clearFocus()

                            onSumClick()
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !quantityText.isNullOrEmpty(),
                        text = stringResource(R.string.sum),
                    )
                } else {
                    // Shown when counted is null or zero, taking the full row width.
                    AppPrimaryButton(
                        onClick = {
                            focusManager.clearFocus()

                            onSaveClick()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !quantityText.isNullOrEmpty(),
                        text = stringResource(R.string.save),
                    )
                }
            }
        }
    }
}

/**
 * Uses a nonzero counted value with KG, so the preview shows the readout, decimal input and the
 * two-button layout.
 */
@PersonalDevicePreview
@Composable
private fun BasketProductsProductDetailFooterPreview() {
    AppTheme {
        Surface {
            BasketProductsProductDetailFooter(
                data = UiBasketProductsProductDetailFooterData(
                    counted = 1.234f,
                    quantity = 2.34f,
                    unit = ProductUnit.KG
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSaveClick = {},
                onSumClick = {},
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
