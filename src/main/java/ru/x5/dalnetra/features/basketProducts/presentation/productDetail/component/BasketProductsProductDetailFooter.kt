/*
 * Renders the footer of the basket product detail screen: an optional summary of the amount
 * already counted, a quantity text field and a row of action buttons. Each edit of the field is
 * parsed to a Float, reported through onQuantityChange, and then reformatted with a pair of
 * formatters chosen by unit. A formatting failure marks the field as an error. The buttons are
 * enabled only while the field holds text without an error. They offer correction and sum actions
 * when a non-zero counted amount exists, and a single save action otherwise.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_in_basket
import aura.features.basketproducts.presentation.generated.resources.feature_basket_products_quantity
import aura.features.basketproducts.presentation.generated.resources.feature_basket_products_save
import aura.features.basketproducts.presentation.generated.resources.feature_basket_products_sum
import aura.features.basketproducts.presentation.generated.resources.feature_product_detail_add_extra
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.InvalidTextValueException
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveFloatTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveIntTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

/**
 * Shadow elevation of the footer surface.
 */
private val elevationLarge = 8.dp
private val spacerWidth16 = 16.dp
private val spacerHeight16 = 16.dp
/**
 * Milliseconds to wait before focusing the quantity field when requestFocus is true.
 */
private const val OPEN_KEYBOARD_DELAY = 300L

/**
 * The text shown in the field lives in local state. The caller sees the entered number only
 * through onQuantityChange, and the button callbacks receive no value.
 */
@Composable
fun BasketProductsProductDetailFooter(
    data: UiBasketProductsProductDetailFooterData,
    onQuantityChange: (value: Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The effect is keyed on Unit, so it runs once while requestFocus stays true. If requestFocus
    // turns false before the delay ends, the effect leaves composition and is cancelled. Turning
    // it true again starts a fresh wait.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            delay(OPEN_KEYBOARD_DELAY)
            focusRequester.requestFocus()
        }
    }

    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surfaceContainerHigh,
        shadowElevation = elevationLarge,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m8, horizontal = HaloTheme.spacings.m8),
        ) {
            // Both formatters are rebuilt only when the unit changes. KG gets a positive float
            // formatter capped at 999.999, and any other unit gets a positive int formatter capped
            // at 999.
            val formatterTextField: LegacyTextFieldValueFormatter = remember(data.unit) {
                if (data.unit == ProductUnit.KG) {
                    LegacyPositiveFloatTextFieldValueFormatter(999.999f)
                } else {
                    LegacyPositiveIntTextFieldValueFormatter(999, true)
                }
            }
            val formatter: DecimalFormat = remember(data.unit) {
                if (data.unit == ProductUnit.KG) {
                    weightFormatter()
                } else {
                    quantityFormatter()
                }
            }

            // Text of the counted amount for the summary, recomputed only when counted changes.
            val quantity = remember(data.counted) {
                data.counted?.let { formatter.format(it) }
            }

            // Raw text of the field, remembered without a key. It starts empty and is kept across
            // changes to data.unit and data.counted.
            var quantityText by remember { mutableStateOf("") }
            // Set when the text-field formatter rejects a value. It colors the field as an error
            // and disables every button.
            var inputErrorState by remember { mutableStateOf(false) }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The summary appears only for a non-null, non-zero counted amount, so 0f is
                // handled the same as having nothing in the basket.
                if (data.counted != null && data.counted != 0f) {
                    Column(
                        modifier = Modifier.width(132.dp),
                    ) {
                        Text(
                            text = stringResource(Res.string.feature_basket_in_basket),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = quantity ?: "—",
                                style = HaloTheme.typography.titleLarge,
                                color = HaloTheme.colors.onSurface,
                            )
                            Text(
                                modifier = Modifier
                                    .alignByBaseline()
                                    .padding(start = HaloTheme.spacings.m2),
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                            )
                        }
                    }
                }

                // The error is cleared and the raw text stored first, so every keystroke is echoed
                // even if later steps fail. The parsed value is reported before formatting, so
                // onQuantityChange receives it even when formatting then flags an error. Empty
                // text and unparseable text both report null.
                val onValueChangeForm = remember(onQuantityChange, formatterTextField, formatter) {
                    { text: String ->
                        inputErrorState = false
                        quantityText = text
                        val value = if (text.isNotEmpty()) {
                            text.parseFormattedValue()
                        } else {
                            null
                        }
                        onQuantityChange(value)
                        val formatted = when {
                            value == null -> ""
                            else ->
                                try {
                                    // The value is first rendered by the DecimalFormat, and that
                                    // string is then passed through the text-field formatter.
                                    // InvalidTextValueException from it sets the error flag and
                                    // leaves formatted empty, so the raw text stays.
                                    formatterTextField.format(formatter.format(value), "")
                                } catch (e: InvalidTextValueException) {
                                    inputErrorState = true
                                    ""
                                }
                        }
                        // The typed text is replaced only when formatting produced something. On
                        // empty input, on text that does not parse, after
                        // InvalidTextValueException, or on a fraction still being typed, the raw
                        // text stays in the field.
                        if (formatted.isNotEmpty() && !Regex("[.,]\\d*0$|[.,]$").containsMatchIn(text)) {
                            // Example: for 2.5 the formatted value replaces the text. For 2.50 and
                            // 2. the regex matches, so they stay exactly as typed.
                            quantityText = formatted
                        }
                    }
                }

                // The Done action clears focus, ending editing in the field.
                val keyboardActions = remember(focusManager) {
                    KeyboardActions(onDone = { focusManager.clearFocus() })
                }
                // KG gets a decimal keyboard so a separator can be typed, and other units get a
                // number keyboard. Both use Done as the IME action.
                val keyboardOptions = remember(data.unit) {
                    KeyboardOptions.Default.copy(
                        keyboardType = if (data.unit == ProductUnit.KG) {
                            KeyboardType.Decimal
                        } else {
                            KeyboardType.Number
                        },
                        imeAction = ImeAction.Done,
                    )
                }

                // The focusRequester modifier ties this field to the delayed focus request above.
                TextField(
                    value = quantityText,
                    onValueChange = onValueChangeForm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = {
                        Text(text = stringResource(Res.string.feature_basket_products_quantity))
                    },
                    suffix = {
                        Text(
                            text = data.unit.string(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurfaceVariant,
                        )
                    },
                    isError = inputErrorState,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = HaloTheme.colors.surfaceContainer,
                        unfocusedContainerColor = HaloTheme.colors.surfaceContainer,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(spacerHeight16))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // Same test as the summary, so the two-button layout appears exactly when the
                // summary does.
                val hasProductInBasket = data.counted != null && data.counted != 0f
                // Only local text state is checked. Any non-empty text without a formatting error
                // enables the buttons, including text that parsed to null or to zero.
                val isButtonEnabled = quantityText.isNotEmpty() && !inputErrorState
                if (hasProductInBasket) {
                    // Each wrapper clears focus before invoking its callback. It is remembered
                    // against both the focus manager and the callback, so a new callback yields a
                    // new wrapper.
                    val onCorrectionClickForm = remember(focusManager, onCorrectionClick) {
                        {
                            focusManager.clearFocus()
                            onCorrectionClick()
                        }
                    }
                    HaloSecondarySmallButton(
                        modifier = Modifier.weight(1f),
                        onClick = onCorrectionClickForm,
                        enabled = isButtonEnabled,
                        content = {
                            Text(
                                text = stringResource(Res.string.feature_product_detail_add_extra),
                                textAlign = TextAlign.Center,
                            )
                        },
                    )
                    Spacer(modifier = Modifier.width(spacerWidth16))
                    // Same pattern as the correction wrapper: focus is cleared, then onSumClick
                    // runs.
                    val onSumClickForm = remember(focusManager, onSumClick) {
                        {
                            focusManager.clearFocus()
                            onSumClick()
                        }
                    }
                    HaloPrimarySmallButton(
                        modifier = Modifier.weight(1f),
                        onClick = onSumClickForm,
                        enabled = isButtonEnabled,
                        content = {
                            Text(
                                text = stringResource(Res.string.feature_basket_products_sum),
                                textAlign = TextAlign.Center,
                            )
                        },
                    )
                } else {
                    // With no counted amount, the single save button spans the full width and
                    // follows the same clear-focus-then-call order.
                    val onSaveClickForm = remember(focusManager, onSaveClick) {
                        {
                            focusManager.clearFocus()
                            onSaveClick()
                        }
                    }
                    HaloPrimarySmallButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSaveClickForm,
                        enabled = isButtonEnabled,
                        content = {
                            Text(
                                text = stringResource(Res.string.feature_basket_products_save),
                                textAlign = TextAlign.Center,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Turns field text into a Float. Empty text gives null, spaces are dropped, and a lone minus, dot
 * or minus-dot gives 0f. Commas become dots, and every character other than digits, dots and minus
 * is removed before toFloatOrNull. Example: "1 234,5" becomes "1234.5" and then 1234.5f, while
 * "1.2.3" yields null.
 */
private fun String.parseFormattedValue(): Float? {
    if (this.isEmpty()) return null

    val cleaned = this.replace(" ", "")

    // A lone sign or separator is an incomplete number and counts as zero
    if (cleaned == "-" || cleaned == "." || cleaned == "-.") {
        return 0.0f
    }

    val normalized = cleaned.replace(",", ".")
    // This also removes any remaining whitespace or letters, so "12a" parses as 12f.
    val filtered = normalized.replace(Regex("[^\\d.-]"), "")

    return filtered.toFloatOrNull()
}

/**
 * Stacks four footers for the ST and KG units with different amount values. Only the last sets
 * requestFocus, which exercises the delayed focus path.
 */
@Preview
@Composable
private fun BasketProductsProductDetailFooterPreview() {
    HaloTheme {
        Column(
            modifier = Modifier
                .background(color = HaloTheme.colors.surfaceContainerLowest)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BasketProductsProductDetailFooter(
                data = UiBasketProductsProductDetailFooterData(
                    ProductUnit.ST,
                    null,
                    null,
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSumClick = {},
                onSaveClick = {},
            )
            BasketProductsProductDetailFooter(
                data = UiBasketProductsProductDetailFooterData(
                    ProductUnit.KG,
                    999.99f,
                    0.0f,
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSumClick = {},
                onSaveClick = {},
            )
            BasketProductsProductDetailFooter(
                data = UiBasketProductsProductDetailFooterData(
                    ProductUnit.KG,
                    null,
                    999.999f,
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSumClick = {},
                onSaveClick = {},
            )
            BasketProductsProductDetailFooter(
                data = UiBasketProductsProductDetailFooterData(
                    ProductUnit.ST,
                    999f,
                    1f,
                ),
                onQuantityChange = {},
                onCorrectionClick = {},
                onSumClick = {},
                onSaveClick = {},
                requestFocus = true,
            )
        }
    }
}
