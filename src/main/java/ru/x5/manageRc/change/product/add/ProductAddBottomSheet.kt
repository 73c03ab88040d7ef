/*
 * Shows a bottom sheet where the user types a quantity for one product and hands it back to the
 * caller. Product data arrives in ProductAddBottomSheetParams and fills a product card, while the
 * quantity field is formatted by unit and every edit is parsed into a Float. Pressing Save or the
 * keyboard Done action releases focus and closes the sheet through hideBottomSheet. The result
 * wraps the params and the parsed quantity in AddProductResult inside ProductAddBottomSheetResult.
 * The quantity field requests focus shortly after the sheet opens.
 */
package ru.x5.manageRc.change.product.add
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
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

/**
 * Milliseconds the sheet waits after it first composes before the quantity field requests focus.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Ввод количества добавляемого товара.
 */
@Parcelize
class ProductAddBottomSheet(
    private val params: ProductAddBottomSheetParams,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<ProductAddBottomSheetResult> {

    /**
     * Builds the sheet UI and keeps all edit state in remembered Compose state, so the typed text
     * survives recompositions of this content.
     */
    @Composable
    override fun Content() {
        // currentOrThrow fails when no stack navigator is provided. The navigator is what
        // hideBottomSheet uses to close this sheet and deliver the result.
        val navigator = LocalStackNavigator.currentOrThrow

        AppTheme {
            BottomSheetLayout {
                val focusRequester = remember { FocusRequester() }
                // Keyed on Unit, so it runs once when this content enters composition and not on
                // later recompositions.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    focusRequester.requestFocus()
                }

                var stock: Float? by remember { mutableStateOf(null) }
                // quantity holds the parsed number that goes into the result, while quantityText
                // keeps the raw text so the field shows exactly what was typed. Both stay null
                // until the first edit.
                var quantity: Float? by remember { mutableStateOf(null) }
                var quantityText: String? by remember { mutableStateOf(null) }

                // Result is delivered under the canonical name of the result class
                val hideWithResult by rememberUpdatedState {
                    // quantity is read when the lambda runs, so the result carries the last parsed
                    // value, or null if nothing was typed.
                    hideBottomSheet(
                        navigator,
                        ProductAddBottomSheetResult::class.java.canonicalName as String,
                        ProductAddBottomSheetResult(
                            AddProductResult(
                                params.plu,
                                params.name,
                                params.ui2Code,
                                params.ui3,
                                params.unit,
                                quantity
                            )
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The card shows the photo, name, ui3 and plu from params only; typing a
                    // quantity does not change it.
                    BaseProductCardV2(
                        params.photoThumbnail,
                        params.name,
                        params.ui3,
                        params.plu,
                    )

                    // The formatter is rebuilt only when the unit changes. ST and UP get the piece
                    // formatter and KG gets the weight formatter. The when is used as a value with
                    // no else branch, so adding a ProductUnit constant requires a new branch here.
                    val formatter = remember(params.unit) {
                        when (params.unit) {
                            ProductUnit.ST, ProductUnit.UP -> pieceQuantityFormatter()
                            ProductUnit.KG -> weightQuantityFormatter()
                        }
                    }
                    // The typed text is shown as is, and each change is parsed into quantity.
                    AppTextField(
                        text = quantityText,
                        onTextChanged = {
                            quantityText = it
                            stock = it.parseFloatWithDecimalSeparator()
                            quantity = it.parseFloatWithDecimalSeparator()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                            ),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        labelText = stringResource(R.string.quantity),
                        suffixText = params.unit.string(),
                        textFormatter = formatter,
                        keyboardActions = KeyboardActions(onDone = {
                            focusRequester.freeFocus()
                            hideWithResult()
                        }),
                        focusRequester = focusRequester
                    )

                    // Save and the keyboard Done action run the same two steps: release focus,
                    // then close the sheet with the current result. Neither one requires a
                    // quantity first, so the result's quantity can be null.
                    AppPrimaryButton(
                        onClick = {
                            focusRequester.freeFocus()
                            hideWithResult()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                            )
                            .padding(
                                top = AppTheme.dimens.offset.dp24,
                                bottom = AppTheme.dimens.offset.side
                            ),
                        text = stringResource(R.string.save)
                    )
                }
            }
        }
    }
}
