/*
 * Modal sheet that asks how much of one product to add and returns the answer through the
 * navigator's result mechanism. Content shows the product card, a unit-formatted quantity field
 * and a Save button; each edit updates both the raw text and a parsed Float held in remembered
 * state. The keyboard Done action and Save run one shared handler, which validates the Float and,
 * only when it is positive, builds ProductAddBottomSheetResult and hides the sheet with it. Focus
 * is requested once, after a short delay, so the field is active when the sheet appears.
 */
package ru.x5.mrm.rollcages.layout.ui.product.add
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
 * Milliseconds waited before requesting focus on the quantity field; used by the LaunchedEffect in
 * Content.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Создает и описывает поведение bottom sheet для добавления товаров.
 * В итоге dismiss вернет товар с заданным пользователем quantity.
 *
 * @property params как именно отображать товар для которого добавляется quantity
 * @property options опции используемые во время отображения шторки
 */
@Parcelize
class ProductAddBottomSheet(
    private val params: ProductAddBottomSheetParams,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<ProductAddBottomSheetResult> {

    @Composable
    override fun Content() {
        // Navigator the completion handler uses to hide the sheet and deliver the result.
        val navigator = LocalStackNavigator.currentOrThrow
        // отображение шторки происходит здесь
        AppTheme {
            BottomSheetLayout(
                stringResource(R.string.how_many_product_do_yow_want_to_add_to_rc)
            ) {
                // Remembered so the same requester is shared by the focus effect, the text field
                // and the completion handler across recompositions.
                val focusRequester = remember { FocusRequester() }
                // Keyed on Unit, so it runs once while the sheet stays in composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    // запрашиваем фокус с задержкой 100 мс
                    delay(KEYBOARD_OPEN_DELAY)
                    focusRequester.requestFocus()
                }

                // Parsed value of quantityText; it starts as null, so submitting before typing
                // anything is an error.
                var quantity: Float? by remember { mutableStateOf<Float?>(null) }
                // Raw text shown in the field, kept apart from quantity so the field displays
                // exactly what was typed.
                var quantityText: String? by remember { mutableStateOf<String?>(null) }
                // Recomputed only inside the completion handler, so an error stays visible while
                // the user edits until the next Save or Done.
                var isError: Boolean by remember { mutableStateOf(false) }
                // The inner remember rebuilds the lambda only when this sheet or the navigator
                // changes, and rememberUpdatedState lets both callers invoke the newest one.
                // quantity and isError are delegated locals, so the lambda reads and writes their
                // state at call time rather than stale copies.
                val handleOnCompleteClick: () -> Unit by rememberUpdatedState(
                    remember(this@ProductAddBottomSheet, navigator) {
                        {
                            // ошибка, если quantity не задан или не больше нуля
                            isError = quantity?.let { it <= 0 } ?: true
                            if (!isError) {
                                // если правильно, то освобождаем focus от поля и возвращаем результат
                                focusRequester.freeFocus()
                                // Every params field except photoThumbnail is copied; quantity is
                                // non-null and above zero here because of the check above.
                                ProductAddBottomSheetResult(
                                    result = AddProductResult(
                                        plu = params.plu,
                                        name = params.name,
                                        unit = params.unit,
                                        categoryCode = params.categoryCode,
                                        ui3Code = params.ui3Code,
                                        ui3 = params.ui3,
                                        price = params.price,
                                        oldPrice = params.oldPrice,
                                        quantity = quantity
                                    )
                                ).also {
                                    // The key is the result class's canonical name, so a receiver
                                    // must listen under the same string to get this result.
                                    hideBottomSheet(
                                        navigator = navigator,
                                        key = ProductAddBottomSheetResult::class.java.canonicalName as String,
                                        result = it
                                    )
                                }
                            }
                        }
                    }
                )
                // navigationBarsPadding and imePadding keep the content above the system
                // navigation bar and the on-screen keyboard.
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows the product being added, using its thumbnail, name and plu.
                    BaseProductCardV2(
                        params.photoThumbnail,
                        params.name,
                        null,
                        params.plu
                    )
                    // Remembered per unit; the when is exhaustive over ProductUnit, so a new unit
                    // value will not compile until it gets a branch here.
                    val formatter = remember(params.unit) {
                        when (params.unit) {
                            // ST and UP share the piece formatter, while KG uses the weight
                            // formatter.
                            ProductUnit.ST,
                            ProductUnit.UP -> pieceQuantityFormatter()

                            ProductUnit.KG -> weightQuantityFormatter()
                        }
                    }
                    // The field shows the typed text, and each edit is parsed into quantity. The
                    // stored number, not the raw text, is what gets validated and returned.
                    AppTextField(
                        text = quantityText,
                        onTextChanged = {
                            quantityText = it
                            quantity = it.parseFloatWithDecimalSeparator()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        labelText = stringResource(R.string.input_amount),
                        suffixText = params.unit.string(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            autoCorrectEnabled = false,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { handleOnCompleteClick.invoke() }
                        ),
                        textFormatter = formatter,
                        error = isError,
                        errorText = stringResource(R.string.must_be_more_zero),
                        focusRequester = focusRequester
                    )
                    // Runs the same handler as the keyboard Done action, so both paths validate
                    // and return identically.
                    AppPrimaryButton(
                        onClick = { handleOnCompleteClick.invoke() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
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
