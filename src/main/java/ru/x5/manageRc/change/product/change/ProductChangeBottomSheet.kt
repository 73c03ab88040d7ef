/*
 * Shows a bottom sheet where the user enters a quantity for one product and closes it with a
 * result keyed by the product's plu. The field's text is parsed into `quantity` on every change,
 * and the two buttons read that state when clicked. Correction returns the typed value as it is,
 * while Sum adds it to `params.quantity`. Both buttons go through the same `hideWithResult`
 * lambda, which calls `hideBottomSheet` with the navigator taken from the composition. After the
 * sheet's content first enters composition, focus is requested on the field after a short wait.
 */
package ru.x5.manageRc.change.product.change

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.ktx.parseFloatWithDecimalSeparator
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.toStockString
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

@Parcelize
internal class ProductChangeBottomSheet(
    private val params: ProductChangeBottomSheetParams,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<ProductChangeBottomSheetResult> {
    @Composable
    override fun Content() {
        // `currentOrThrow` fails instead of returning null, so this sheet can only be shown under
        // a provided stack navigator.
        val navigator = LocalStackNavigator.currentOrThrow

        AppTheme {
            BottomSheetLayout {
                val focusRequester = remember { FocusRequester() }
                // The `Unit` key runs this effect once while the content stays in composition; it
                // waits `KEYBOARD_OPEN_DELAY` milliseconds and then focuses the quantity field.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    focusRequester.requestFocus()
                }
                // All three states start as null and are `remember`ed, so they live only as long
                // as this composition and start empty each time the sheet is shown.
                var stock by remember { mutableStateOf<Float?>(null) }
                var quantity by remember { mutableStateOf<Float?>(null) }
                var quantityText by remember { mutableStateOf<String?>(null) }
                val focusManager = LocalFocusManager.current
                // The lambda is rebuilt only when the sheet or navigator changes;
                // `rememberUpdatedState` keeps the delegate pointing at the latest one.
                val hideWithResult by rememberUpdatedState(
                    remember(this, navigator) {
                        { newQuantity: Float? ->
                            hideBottomSheet(
                                navigator = navigator,
                                result = ProductChangeBottomSheetResult(
                                    plu = params.plu,
                                    quantity = newQuantity
                                )
                            )
                        }
                    }
                )

                // `imePadding` lifts the column above the software keyboard and
                // `navigationBarsPadding` above the system bars, so the buttons stay reachable
                // while typing.
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .fillMaxWidth()
                ) {
                    BaseProductCardV2(
                        productPhoto = params.photoThumbnail,
                        productName = params.name,
                        productCategory = params.ui3,
                        productPlu = params.plu
                    )
                    // The `when` covers ST, UP and KG with no else branch, so a new `ProductUnit`
                    // value needs its own branch here; ST and UP share the piece formatter.
                    val formatter = remember(params.unit) {
                        when (params.unit) {
                            ProductUnit.ST, ProductUnit.UP -> pieceQuantityFormatter()
                            ProductUnit.KG -> weightQuantityFormatter()
                        }
                    }
                    // The field starts with null text and shows only what the user types;
                    // `params.quantity` is never prefilled.
                    AppTextField(
                        text = quantityText,
                        onTextChanged = remember {
                            { changedBalance ->
                                quantityText = changedBalance
                                // Both parses run on the same text, so `quantity` and `stock`
                                // always hold the same value.
                                stock = changedBalance.parseFloatWithDecimalSeparator()
                                // A null parse result clears quantity.
                                quantity = changedBalance.parseFloatWithDecimalSeparator()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        labelText = stringResource(R.string.quantity),
                        suffixText = params.unit.string(),
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) { { focusManager.clearFocus() } }
                        ),
                        textFormatter = formatter,
                        focusRequester = focusRequester,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = AppTheme.dimens.offset.dp24, bottom = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                    ) {
                        // Correction returns the typed value unchanged; an empty or unparsable
                        // field gives a null quantity in the result.
                        AppSecondaryButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.correction),
                            onClick = remember(hideWithResult) {
                                {
                                    // Focus is released before the sheet is hidden, on both
                                    // buttons.
                                    focusRequester.freeFocus()
                                    hideWithResult(quantity)
                                }
                            }
                        )
                        // The `this` key means the click lambda is recreated only for a different
                        // sheet instance, which has its own `params`.
                        AppPrimaryButton(
                            text = stringResource(R.string.sum),
                            modifier = Modifier.weight(1f),
                            onClick = remember(hideWithResult, this) {
                                {
                                    focusRequester.freeFocus()
                                    // With `params.quantity` = 5 and a typed 2.5, the result is
                                    // 7.5. With an empty field it is 5, since the missing value
                                    // counts as 0f. When `params.quantity` is null, the result is
                                    // null whatever was typed.
                                    hideWithResult(
                                        params.quantity?.let {
                                            it + (quantity ?: 0f)
                                        }
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Delay in milliseconds before the quantity field is focused.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
