/*
 * A parcelable bottom sheet that lets the user edit a position's quantity and hands the edited
 * value back to the screen that opened it. Content builds one text field whose display formatter
 * and input formatter are chosen from the product unit, and keeps both the raw text and the parsed
 * number in saveable state. The field gets focus shortly after the sheet appears. The keyboard
 * Done action and the save button share one accept handler, which clears focus, posts an analytics
 * event and hides the sheet with the result.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents

/**
 * The data field supplies the starting quantity and the unit. Analytics calls are delegated to an
 * implementation bound to the shipment category.
 */
@Parcelize
class EditQuantityBottomSheet(
    private val data: EditQuantityBottomSheetData,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<EditQuantityBottomSheetResult>, AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

    @Composable
    override fun Content() {
        AppTheme {
            // The navigator is read here, outside the sheet layout, because hideBottomSheet needs
            // it inside the accept handler.
            val navigator = LocalStackNavigator.currentOrThrow

            BottomSheetLayout(
                title = stringResource(R.string.quantity_in_stack),
            ) {
                val focusRequester = remember { FocusRequester() }
                val focusManager = LocalFocusManager.current

                // Display and parsing use quantityFormatter only for ST; any other unit, including
                // null, uses weightFormatter. Keying on data rebuilds the formatter if the sheet's
                // data changes.
                val formatter = remember(data) { if (data.unit == ProductUnit.ST) quantityFormatter() else weightFormatter() }
                // This check differs from the one above: only KG gets the float input formatter,
                // and every other unit, including null, gets the integer one.
                val textFormatter = remember<TextFieldValueFormatter> {
                    if (data.unit == ProductUnit.KG) PositiveFloatTextFieldValueFormatter() else PositiveIntTextFieldValueFormatter()
                }

                // The text is seeded from the formatted starting quantity. rememberSaveable keeps
                // what the user typed across recreation, and it has no key, so it is not reset by
                // later data changes.
                var quantityText by rememberSaveable {
                    mutableStateOf(formatter.format(data.quantity))
                }
                // The parsed value is kept separately from the text, so saving never has to
                // re-parse. It is null whenever the field is empty or the text does not parse.
                var quantity by rememberSaveable {
                    mutableStateOf<Float?>(data.quantity)
                }

                // rememberUpdatedState gives the Done action and the button the latest composed
                // handler. It reads quantity when invoked, so an empty field yields a result
                // carrying null.
                val onAcceptClick by rememberUpdatedState {
                    focusManager.clearFocus()
                    postAnalyticsEvent(ShipmentAnalyticEvents.PositionScreen.ADD_INTERNAL_MARKING_MANUALLY.eventName)
                    // The result is delivered under the result class's canonical name, so the
                    // caller must listen on that same key.
                    hideBottomSheet(
                        navigator = navigator,
                        key = EditQuantityBottomSheetResult::class.java.canonicalName as String,
                        result = EditQuantityBottomSheetResult(quantity),
                    )
                }

                // Keyed on Unit, this runs once each time the sheet enters composition. The 100 ms
                // delay moves the focus request past the initial composition.
                LaunchedEffect(Unit) {
                    delay(100)
                    focusRequester.requestFocus()
                }

                // navigationBarsPadding and imePadding keep the field and the button above the
                // system navigation bar and the on-screen keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(bottom = AppTheme.dimens.offset.dp16)
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppTextField(
                        text = quantityText,
                        onTextChanged = {
                            quantityText = it
                            quantity = if (it.isNotEmpty()) formatter.parse(it)?.toFloat() else null
                        },
                        labelText = stringResource(R.string.quantity_in_stack),
                        selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = { onAcceptClick.invoke() }),
                        textFormatter = textFormatter,
                        trailingBox = {
                            Text(
                                text = data.unit?.string().orEmpty(),
                                color = AppTheme.colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.body2,
                            )
                        },
                        focusRequester = focusRequester,
                    )

                    // The save button runs the same handler as the keyboard Done action, so both
                    // paths post the event and return the same result.
                    AppPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.save),
                        onClick = onAcceptClick,
                    )
                }
            }
        }
    }
}
