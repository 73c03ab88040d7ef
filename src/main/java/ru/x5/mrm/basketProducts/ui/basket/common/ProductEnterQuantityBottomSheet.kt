/*
 * Shows a bottom sheet where the user types a quantity for one product and returns it to the
 * caller as a ProductEnterQuantityBottomSheetResult. The typed text lives in local Compose state
 * and is parsed into currentQuantity on each edit, and that value is what enables the action
 * buttons. A new product, or one whose basket quantity is zero, gets a single Save button. Any
 * other product can either have its quantity replaced (correction) or have the entered amount
 * added to it (sum). Every button goes through closeBottomSheet, which clears focus and then
 * passes the result to hideBottomSheet under a key built from the result class name.
 */
package ru.x5.mrm.basketProducts.ui.basket.common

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelize generates the Parcelable code for the constructor properties (name, PLU, basket
 * quantity, unit, new-product flag and options), so the sheet can be written to and restored from
 * a Parcel.
 */
@Parcelize
class ProductEnterQuantityBottomSheet(
    private val name: String,
    private val plu: String,
    private val quantity: Float?,
    private val unit: ProductUnit,
    private val isNewProduct: Boolean = true,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<ProductEnterQuantityBottomSheetResult> {

    /**
     * Builds the whole sheet inside the app theme and the shared bottom sheet layout. All state
     * remembered below belongs to this composition and starts fresh each time the sheet is shown.
     */
    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {

                val navigator = LocalStackNavigator.currentOrThrow
                // System back only hides the sheet and passes no result, unlike the buttons, which
                // always go through closeBottomSheet.
                BackHandler {
                    navigator.hideBottomSheet()
                }

                // Starts as null on every opening, so the field is blank even when the product
                // already has a basket quantity. Null means no parseable number has been entered,
                // and it keeps every action button disabled.
                var currentQuantity by remember {
                    mutableStateOf<Float?>(null)
                }

                val focusManager = LocalFocusManager.current
                val quantityFieldFocusRequester = remember { FocusRequester() }
                // Runs once when the sheet first composes. Focus is requested on the quantity
                // field after KEYBOARD_OPEN_DELAY (100 ms), and focusing a text field is what
                // brings up the soft keyboard.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    quantityFieldFocusRequester.requestFocus()
                }

                // Limits what can be typed: kilograms accept positive decimals up to 999.999, and
                // any other unit accepts positive integers up to 999. Unit is a constructor value,
                // so a plain remember with no key is enough.
                val formatterTextField = remember {
                    if (unit == ProductUnit.KG) PositiveFloatTextFieldValueFormatter(max = 999.999f)
                    else PositiveIntTextFieldValueFormatter(max = 999)
                }

                val formatter = remember(unit) {
                    if (unit == ProductUnit.KG) weightFormatter()
                    else quantityFormatter()
                }
                // Because this is keyed on currentQuantity, the text state is rebuilt from the
                // formatted number whenever the parsed value changes. While the parsed value stays
                // the same, the text is kept exactly as typed.
                var text by remember(currentQuantity) {
                    mutableStateOf(currentQuantity?.let { formatter.format(it) } ?: "")
                }

                // Formatted basket quantity for the in-basket column. A null quantity stays null
                // here and is shown as a dash.
                val counted = remember(quantity) {
                    quantity?.let { formatter.format(quantity) }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                ) {
                    Text(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp4
                        ),
                        text = name,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1Medium,
                    )

                    // PLU line: the localized label, a single space, then the PLU code exactly as
                    // passed in.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = AppTheme.dimens.offset.dp4, bottom = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.just_plu) + " " + plu,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The in-basket column is shown only for products already in the basket.
                        // Its fixed 132 dp width leaves the rest of the row to the text field,
                        // which fills what remains.
                        if (!isNewProduct) {
                            Column(
                                modifier = Modifier
                                    .width(132.dp)
                                    .padding(horizontal = AppTheme.dimens.offset.side)
                            ) {
                                Text(
                                    text = stringResource(R.string.in_basket),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.caption,
                                )
                                Row(
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // alignByBaseline on both texts sets the large number and the
                                    // smaller unit label on one shared text baseline, despite
                                    // their different styles.
                                    Text(
                                        modifier = Modifier.alignByBaseline(),
                                        text = counted ?: "-",
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.h6,
                                    )
                                    Text(
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .padding(start = AppTheme.dimens.offset.dp4),
                                        text = unit.string(),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.body2,
                                    )
                                }
                            }
                        }

                        // On each edit the raw text is stored first and then parsed. Empty text,
                        // or text the formatter cannot parse, sets currentQuantity to null and
                        // disables the buttons. The Done key only clears focus and does not
                        // submit. All text is selected on focus, so the first keystroke replaces
                        // it.
                        AppTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            text = text,
                            onTextChanged = {
                                text = it
                                currentQuantity = if (it.isNotEmpty()) formatter.parse(it)?.toFloat() else null
                            },
                            placeholderText = stringResource(R.string.quantity),
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                }
                            ),
                            selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                            textFormatter = formatterTextField,
                            afterTextBox = {
                                Text(
                                    text = unit.string(),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.body2,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            },
                            focusRequester = quantityFieldFocusRequester,
                        )

                    }

                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = AppTheme.dimens.offset.dp12,
                                vertical = AppTheme.dimens.offset.dp16
                            ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Only an exact 0f counts as zero here. A null basket quantity on an
                        // existing product fails this test and gets the two-button branch, where
                        // sum treats null as zero.
                        if (isNewProduct || quantity == 0f) {
                            AppPrimaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.save),
                                enabled = currentQuantity != null,
                                onClick = {
                                    closeBottomSheet(focusManager, navigator, currentQuantity, isNewProduct)
                                },
                            )
                        } else {
                            // Correction sends the entered value as the new quantity, replacing
                            // the basket amount: with 2 in the basket and 3 entered, the result
                            // carries 3.
                            AppSecondaryButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.correction),
                                enabled = currentQuantity != null,
                                onClick = {
                                    closeBottomSheet(focusManager, navigator, currentQuantity, isNewProduct)
                                },
                            )

                            // The spacer uses the side offset to separate the two buttons, which
                            // split the rest of the row equally through weight(1f).
                            Spacer(Modifier.width(AppTheme.dimens.offset.side))

                            AppPrimaryButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.sum),
                                enabled = currentQuantity != null,
                                onClick = {
                                    val quantity = currentQuantity?.let {
                                        // Sum adds the entered amount to the basket quantity, e.g.
                                        // 2 in basket plus 3 entered gives 5. A null basket
                                        // quantity counts as zero.
                                        (this@ProductEnterQuantityBottomSheet.quantity ?: 0f) + it
                                    }
                                    closeBottomSheet(focusManager, navigator, quantity, isNewProduct)
                                },
                            )
                        }
                    }

                }

            }
        }
    }

    /**
     * This delivers the result and closes the sheet.
     */
    private fun closeBottomSheet(
        focusManager: FocusManager,
        navigator: StackNavigator,
        quantity: Float?,
        isFirstEnter: Boolean,
    ) {
        // Clearing focus first drops the text field's focus, and with it the soft keyboard, before
        // the sheet is hidden. isFirstEnter is stored as the result's isNewProduct, and every
        // caller passes the sheet's own isNewProduct.
        focusManager.clearFocus()
        // The result is delivered under the canonical name of its class
        hideBottomSheet(
            navigator = navigator,
            key = ProductEnterQuantityBottomSheetResult::class.java.canonicalName!!,
            result = ProductEnterQuantityBottomSheetResult(
                plu = plu,
                quantity = quantity,
                isNewProduct = isFirstEnter,
            )
        )
    }

}

/**
 * Milliseconds to wait before focusing the quantity field, as a Long, which is the type kotlinx
 * delay expects.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
