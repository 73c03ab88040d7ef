/*
 * Renders a modal bottom sheet where the user types a quantity for a product, shown by name and
 * PLU, and hands the result to the component through onQuantityEntered. Each edit is parsed into a
 * Float by parseFormattedValue. It is then reformatted by the unit's display formatter and by a
 * legacy text field formatter, and the normalized text replaces the raw input when that is
 * possible. The sheet state drives both the back handler, which hides the sheet, and the one-time
 * focus request. A new product or a zero basket amount gets one save button; otherwise correction
 * and add-extra buttons are shown, and every button stays disabled until a valid quantity is
 * entered.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_in_basket
import aura.features.basketproducts.presentation.generated.resources.feature_basket_just_plu
import aura.features.basketproducts.presentation.generated.resources.feature_basket_quantity
import aura.features.basketproducts.presentation.generated.resources.feature_basket_save
import aura.features.basketproducts.presentation.generated.resources.feature_basket_correction
import aura.features.basketproducts.presentation.generated.resources.feature_product_detail_add_extra

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.InvalidTextValueException
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveFloatTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyPositiveIntTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.formatter.LegacyTextFieldValueFormatter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.model.ProductEnterQuantityBottomSheetResult
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

/**
 * Milliseconds to wait after the sheet becomes visible before the quantity field requests focus.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Gap between the correction button and the add-extra button.
 */
private val spacerWidth16 = 16.dp

@Composable
fun ProductEnterQuantityBottomSheetComponentContent(
    component: ProductEnterQuantityBottomSheetComponent,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // Read on every recomposition, so the back callback is enabled only while the sheet is visible
    // and back presses are not consumed once it is hidden.
    val isModalOpen = sheetState.isVisible
    // Remembered per scope and sheet state so BackCallback receives a stable lambda. hide()
    // suspends, so it is launched in the composition scope, and the trailing Unit makes the lambda
    // return Unit instead of the Job from launch.
    val onValueBackCallback = remember(key1 = scope, key2 = sheetState) {
        {
            scope.launch { sheetState.hide() }
            Unit
        }
    }
    BackCallback(isEnabled = isModalOpen, onBack = onValueBackCallback)

    // Held in the outer composable rather than inside the sheet content, and cleared by the focus
    // effect after its first request.
    val focusFirstTimeFlag = remember { mutableStateOf(true) }

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismissRequest = remember(component) { component::onDismiss },
    ) {
        // Null means no usable quantity has been entered. It gates all three buttons and becomes
        // the quantity in the result.
        var enteredQuantity: Float? by remember { mutableStateOf(null) }
        val focusManager = LocalFocusManager.current

        val quantityFieldFocusRequester = remember { FocusRequester() }
        // Focus the quantity field once, after the sheet has become visible
        LaunchedEffect(sheetState.isVisible) {
            // The effect restarts on every visibility change. This check skips the hidden state
            // and every show after the first one.
            if (sheetState.isVisible && focusFirstTimeFlag.value) {
                delay(KEYBOARD_OPEN_DELAY)
                quantityFieldFocusRequester.requestFocus()
                focusFirstTimeFlag.value = false
            }
        }

        // KG accepts fractional values up to 999.999. Other units accept whole
        // numbers up to 999.
        val formatterTextField: LegacyTextFieldValueFormatter = remember {
            // Remembered without a key, so the choice is fixed by the unit seen on first
            // composition. The display formatter below is keyed by unit instead.
            if (component.unit == ProductUnit.KG) {
                LegacyPositiveFloatTextFieldValueFormatter(999.999f)
            } else {
                LegacyPositiveIntTextFieldValueFormatter(999, true)
            }
        }
        // Display formatter for weight or piece count. It formats both the in-basket amount and
        // the normalized typed value.
        val formatter = remember(component.unit) {
            if (component.unit == ProductUnit.KG) {
                weightFormatter()
            } else {
                quantityFormatter()
            }
        }
        // Basket amount as display text, null when component.quantity is null, which the in-basket
        // block shows as a dash.
        val quantity = remember(component.quantity) { component.quantity?.let(formatter::format) }
        // Raw text in the field. It always starts empty, whatever is already in the basket.
        var textFieldValue by remember { mutableStateOf("") }
        // Set when the legacy formatter rejects the normalized text. It marks the field as an
        // error and disables the buttons, and it is reset at the start of every edit.
        var isInputError by remember { mutableStateOf(false) }

        // imePadding lifts the sheet content above the on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
        ) {
            Text(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
                text = component.name,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m8),
                text = "${stringResource(Res.string.feature_basket_just_plu)} ${component.plu}",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The in-basket block appears only for existing products, and its fixed 132dp
                // width leaves the rest of the row to the text field.
                if (!component.isNewProduct) {
                    Column(
                        modifier = Modifier
                            .width(132.dp)
                            .padding(horizontal = HaloTheme.spacings.m8),
                    ) {
                        Text(
                            text = stringResource(Res.string.feature_basket_in_basket),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Both texts align by baseline so the number and its unit line up
                            // despite their different text styles.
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
                                text = component.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                            )
                        }
                    }
                }
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .focusRequester(quantityFieldFocusRequester),
                    value = textFieldValue,
                    onValueChange = remember(formatterTextField, formatter) {
                        { newText ->
                            isInputError = false
                            textFieldValue = newText
                            // Empty text gives null without parsing, which clears enteredQuantity
                            // and disables the buttons.
                            val parsed = newText.takeIf { it.isNotEmpty() }?.let(::parseFormattedValue)
                            enteredQuantity = parsed

                            // Normalization runs in two passes: the display formatter turns the
                            // parsed number into text, and the legacy formatter then formats that
                            // text against an empty previous value. If it throws
                            // InvalidTextValueException, the field is flagged and the result is
                            // empty, while enteredQuantity keeps the parsed number. The buttons
                            // stay disabled through isInputError.
                            val newTextFieldValue = try {
                                parsed
                                    ?.let {
                                        formatter.format(it)
                                            .let { textFieldValueString ->
                                                formatterTextField.format(textFieldValueString, "")
                                            }
                                    }
                                    .orEmpty()
                            } catch (e: InvalidTextValueException) {
                                // The raw text stays in the field because an empty normalized
                                // value never replaces it.
                                isInputError = true
                                ""
                            }

                            // The normalized text replaces the typed text only when there is one.
                            // On empty input, unparsable input, an error or a fraction still being
                            // typed, the user's raw text stays in the field as typed.
                            if (newTextFieldValue.isNotEmpty() &&
                                !Regex("[.,]\\d*0$|[.,]$").containsMatchIn(newText)
                            ) {
                                // For example, "2.", "2,0" and "2.50" match the regex, so the raw
                                // text stays. "2.5" does not match, so the field shows the
                                // formatter's output. A trailing zero or separator the user is
                                // still typing is therefore not stripped away.
                                textFieldValue = newTextFieldValue
                            }
                        }
                    },
                    label = { Text(stringResource(Res.string.feature_basket_quantity)) },
                    suffix = {
                        Text(
                            text = component.unit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                    },
                    isError = isInputError,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (component.unit == ProductUnit.KG) {
                            // Only the KG formatter accepts fractions, so only KG gets a decimal
                            // keyboard. Every other unit gets a digits-only keyboard.
                            KeyboardType.Decimal
                        } else {
                            KeyboardType.Number
                        },
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = HaloTheme.colors.surfaceContainer,
                        unfocusedContainerColor = HaloTheme.colors.surfaceContainer,
                    )
                )
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m6)
                    .padding(vertical = HaloTheme.spacings.m8),
            ) {
                // Sends the entered quantity as it is, not added to the basket amount. It is not
                // wrapped in remember, so a new lambda is built on each recomposition.
                val onAddProductToBasketClickNew = {
                    focusManager.clearFocus()
                    component.onQuantityEntered(
                        result = ProductEnterQuantityBottomSheetResult(
                            plu = component.plu,
                            quantity = enteredQuantity,
                            isNewProduct = component.isNewProduct,
                        )
                    )
                }
                // A basket amount of exactly 0f is treated like a new product: one full-width save
                // button. Otherwise two buttons share the row equally through weight(1f).
                if (component.isNewProduct || component.quantity == 0f) {
                    HaloPrimarySmallButton(
                        onClick = onAddProductToBasketClickNew,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enteredQuantity != null && !isInputError,
                    ) {
                        Text(stringResource(Res.string.feature_basket_save))
                    }
                } else {
                    HaloSecondarySmallButton(
                        onClick = onAddProductToBasketClickNew,
                        modifier = Modifier.weight(1f),
                        enabled = enteredQuantity != null && !isInputError,
                    ) {
                        Text(stringResource(Res.string.feature_basket_correction))
                    }

                    Spacer(modifier = Modifier.width(spacerWidth16))

                    // Adds the entered amount to the amount already in the basket, for example 1.5
                    // + 0.25 = 1.75. A null component.quantity counts as zero.
                    val onSummarizeProductInBasketClick = remember(focusManager, component) {
                        {
                            focusManager.clearFocus()
                            // enteredQuantity is a delegated local read at click time, so this
                            // remembered lambda still sees the latest input even though the
                            // remember key ignores it.
                            component.onQuantityEntered(
                                result = ProductEnterQuantityBottomSheetResult(
                                    plu = component.plu,
                                    quantity = enteredQuantity
                                        ?.let { (component.quantity ?: 0f) + it },
                                    isNewProduct = component.isNewProduct,
                                )
                            )
                        }
                    }
                    HaloPrimarySmallButton(
                        onClick = onSummarizeProductInBasketClick,
                        modifier = Modifier.weight(1f),
                        enabled = enteredQuantity != null && !isInputError,
                    ) {
                        Text(stringResource(Res.string.feature_product_detail_add_extra))
                    }
                }
            }
        }
    }
}

/**
 * Turns field text into a Float, or null for empty or unparsable text. Spaces are removed and a
 * comma becomes a dot, so "1 234,5" becomes "1234.5" and then 1234.5f. Characters other than
 * digits, dots and minus signs are dropped, so "12kg" gives 12f. Text with two dots, such as
 * "1.2.3", gives null.
 */
private fun parseFormattedValue(textFieldValue: String): Float? {
    if (textFieldValue.isEmpty()) return null
    val withoutSpaces = textFieldValue.replace(" ", "")
    return when (withoutSpaces) {
        // A lone sign or separator while typing counts as zero
        "-", ".", "-." -> 0f
        else -> {
            withoutSpaces
                .replace(",", ".")
                .replace(Regex("[^\\d.-]"), "")
                .toFloatOrNull()
        }
    }
}
