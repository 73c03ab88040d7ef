/*
 * Shows a bottom sheet that asks how much of a product is left and sends the entered amount back
 * to whoever opened it. Each keystroke is saved as raw text and also parsed into a nullable float.
 * Both the keyboard's Done action and the Save button clear focus and close the sheet with the
 * same result, which pairs the product's plu with the parsed amount.
 */
package ru.x5.mrm.rollcages.layout.ui.product.left

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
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
 * Parcelable, so the sheet and its params can be saved and restored with the navigation state. The
 * result type given to ResultBottomSheet must match the type posted from both close handlers
 * below.
 */
@Parcelize
class ProductLeftBottomSheet(
    private val params: ProductLeftBottomSheetParams,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<ProductLeftBottomSheetResult> {

    @Composable
    override fun Content() {
        // Read here because both close handlers need the navigator to hide this sheet and deliver
        // the result.
        val navigator = LocalStackNavigator.currentOrThrow

        AppTheme {
            BottomSheetLayout(
                title = stringResource(R.string.how_many_product_left_on_rc)
            ) {
                // The field shows the raw keystrokes; each change is parsed into this number.
                var stock: Float? by remember { mutableStateOf(null) }
                // Remembered so typed text survives recomposition; it stays null until the first
                // edit, so the field starts empty.
                var stockText: String? by remember { mutableStateOf(null) }

                // Navigation bar padding and then keyboard padding keep the field and button above
                // the system bar and the on-screen keyboard.
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .fillMaxWidth()
                ) {
                    // Recomputed only when the unit changes, so the formatter object is reused
                    // across keystrokes.
                    val quantityTextFormatter =
                        remember(params.unit) {
                            // Used as an expression, so this when must cover every ProductUnit
                            // value or it will not compile.
                            when (params.unit) {
                                ProductUnit.KG -> weightQuantityFormatter()
                                ProductUnit.ST, ProductUnit.UP -> pieceQuantityFormatter()
                            }
                        }
                    // Used to dismiss the keyboard before the sheet closes.
                    val focusManager = LocalFocusManager.current

                    // The parsed stock is not a remember key for the handlers. They still see the
                    // latest value because a delegated local is captured as its MutableState,
                    // which is read when the handler runs.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        text = stockText,
                        onTextChanged = { text ->
                            stockText = text
                            stock = text.parseFloatWithDecimalSeparator()
                        },
                        labelText = stringResource(id = R.string.input_left_amount),
                        placeholderText = params.unit.string(),
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = remember(focusManager, this@ProductLeftBottomSheet, navigator) {
                            // Does the same as the Save button, so pressing Done submits without
                            // needing a tap.
                            KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    hideBottomSheet(
                                        navigator = navigator,
                                        key = ProductLeftBottomSheetResult::class.java.canonicalName,
                                        result = ProductLeftBottomSheetResult(
                                            plu = params.plu,
                                            quantity = stock
                                        )
                                    )
                                }
                            )
                        },
                        textFormatter = quantityTextFormatter
                    )

                    // Goes with the Done action above; if one changes, the other should change the
                    // same way so both paths return the same result.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = AppTheme.dimens.offset.dp24, bottom = AppTheme.dimens.offset.side),
                        text = stringResource(id = R.string.save),
                        onClick = remember(focusManager, this@ProductLeftBottomSheet, navigator) {
                            {
                                // Focus is cleared first so the keyboard goes away before the
                                // sheet is hidden.
                                focusManager.clearFocus()
                                // Keyed by the result class's canonical name, so the caller must
                                // listen on that same key. The quantity is null if nothing was
                                // typed.
                                hideBottomSheet(
                                    navigator = navigator,
                                    key = ProductLeftBottomSheetResult::class.java.canonicalName,
                                    result = ProductLeftBottomSheetResult(
                                        plu = params.plu,
                                        quantity = stock
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
