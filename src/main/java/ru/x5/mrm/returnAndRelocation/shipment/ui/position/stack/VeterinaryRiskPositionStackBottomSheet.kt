/*
 * A bottom sheet that shows a product batch's production and expiry dates as read-only fields and
 * lets the user type a stack quantity. Typed text is parsed into a nullable Float as it changes,
 * and both Save and the keyboard's Done action return that value, with the batch id, through
 * hideBottomSheet. Cancel closes the sheet without a result. Each of these three actions first
 * posts a shipment analytics event through the delegated AnalyticsDelegate.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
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
import java.text.DecimalFormat
import java.text.ParsePosition
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.orDummy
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
 * The sheet is Parcelable, so its input data travels with the navigation state. The SHIPMENT
 * analytics category comes from the delegate, which supplies postAnalyticsEvent.
 */
@Parcelize
class VeterinaryRiskPositionStackBottomSheet(
    private val data: VeterinaryRiskPositionStackBottomSheetData,
    override val options: BottomSheetOptions? = null,
) : BottomSheet,
    ResultBottomSheet<VeterinaryRiskPositionStackBottomSheetResult>,
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

    /**
     * The body is wrapped in AppTheme, so the AppTheme.dimens, typography and colours read below
     * resolve inside it.
     */
    @Composable
    override fun Content() = AppTheme {
        BottomSheetLayout(stringResource(R.string.consignment), false) {
            // The navigator is read from the composition local and is needed by every exit path.
            // currentOrThrow fails if no stack navigator is provided.
            val navigator = LocalStackNavigator.currentOrThrow
            val focusManager = LocalFocusManager.current
            // The parser depends only on data, so it is rebuilt only when data changes. ST gets
            // the quantity formatter, and every other unit, including a null unit, gets the weight
            // formatter.
            val formatter: DecimalFormat = remember(data) {
                if (data.unit == ProductUnit.ST) quantityFormatter() else weightFormatter()
            }
            // A date is formatted only when it is present. A null date stays null here and is
            // handed to orDummy at display time.
            val productionDate = remember(data) {
                data.productionDate?.format(DateTimePattern.DD_MM_YYYY)
            }
            // The expiry date follows the same rule as the production date, using the same
            // DD_MM_YYYY pattern.
            val expirationDate = remember(data) {
                data.expirationDate?.format(DateTimePattern.DD_MM_YYYY)
            }

            // The raw text and the parsed number are saveable state, so both survive recreation.
            // They start as null, so pressing Save before typing returns quantity = null.
            var quantityText by rememberSaveable { mutableStateOf<String?>(null) }
            // This is kept separately from quantityText so the result can carry the parsed number
            // without re-parsing on exit.
            var quantity by rememberSaveable { mutableStateOf<Float?>(null) }

            // The FocusRequester is remembered so the same instance stays attached to the quantity
            // field across recompositions.
            val focusRequester = remember { FocusRequester() }
            // The Unit key makes this run once, when the sheet first enters composition. It waits
            // KEYBOARD_OPEN_DELAY milliseconds before requesting focus on the quantity field.
            LaunchedEffect(Unit) {
                delay(KEYBOARD_OPEN_DELAY)
                focusRequester.requestFocus()
            }

            // imePadding and navigationBarsPadding lift the content above the keyboard and the
            // system bar, so the buttons stay reachable while typing.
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
                // The two date fields split the row evenly through weight(1f).
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    AppTextFieldNonEditable(
                        text = productionDate.orDummy(),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.produced),
                    )
                    AppTextFieldNonEditable(
                        text = expirationDate.orDummy(),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.valid_until),
                    )
                }
                // Parsing starts at index 0 and stops at the first character the formatter cannot
                // read. For example, "12x" gives 12.0. Empty text gives null, and text with no
                // leading number also gives null.
                AppTextField(
                    text = quantityText,
                    onTextChanged = {
                        quantityText = it
                        quantity = if (it.isNotEmpty()) formatter.parse(it, ParsePosition(0))?.toFloat() else null
                    },
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        postAnalyticsEvent(ShipmentAnalyticEvents.VetRiskStack.QUANTITY_CHANGE.eventName)
                        hideBottomSheet(
                            navigator = navigator,
                            result = VeterinaryRiskPositionStackBottomSheetResult(
                                id = data.id,
                                quantity = quantity
                            )
                        )
                    }),
                    selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done,
                        keyboardType = if (data.unit == ProductUnit.KG) {
                            // KG opens a keypad that allows a decimal separator.
                            KeyboardType.Decimal
                        } else {
                            // Every unit other than KG, including ST and a null unit, gets a
                            // keypad meant for whole numbers.
                            KeyboardType.Number
                        }
                    ),
                    labelText = stringResource(R.string.quantity_in_stack),
                    trailingBox = {
                        Text(
                            text = data.unit?.string().orEmpty(),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    focusRequester = focusRequester,
                )
                // The Cancel and Save buttons split this row evenly.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel posts CLOSE_CLICK and hides the sheet without building a result, so
                    // no quantity is returned.
                    AppSecondaryButton(
                        text = stringResource(R.string.cancel),
                        onClick = {
                            postAnalyticsEvent(ShipmentAnalyticEvents.VetRiskStack.CLOSE_CLICK.eventName)
                            navigator.hideBottomSheet()
                        },
                        modifier = Modifier.weight(1f),
                    )
                    // Save posts the same QUANTITY_CHANGE event and builds the same result as the
                    // Done action. Unlike Done, it does not clear focus first.
                    AppPrimaryButton(
                        text = stringResource(R.string.save),
                        onClick = {
                            postAnalyticsEvent(ShipmentAnalyticEvents.VetRiskStack.QUANTITY_CHANGE.eventName)
                            hideBottomSheet(
                                navigator = navigator,
                                result = VeterinaryRiskPositionStackBottomSheetResult(
                                    id = data.id,
                                    quantity = quantity
                                )
                            )
                        },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * The delay, in milliseconds, applied before the quantity field is focused.
 */
private const val KEYBOARD_OPEN_DELAY: Long = 100
