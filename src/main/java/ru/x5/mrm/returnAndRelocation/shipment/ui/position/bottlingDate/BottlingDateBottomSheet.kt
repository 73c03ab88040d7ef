/*
 * Shows a bottom sheet for one stack of a shipment position, where the user enters a bottling date
 * and a quantity, and returns the outcome to the caller as a BottlingDateBottomSheetResult.
 * Whether data.id is null picks one of two modes. With no id, the sheet is for a new stack: the
 * date is editable and required. With an id, it is for an existing consignment: the date is
 * read-only and a delete action appears. Save, the keyboard Done action and delete all close the
 * sheet through hideBottomSheet with a result, Cancel only pops the navigator, and each of these
 * user actions posts a shipment analytics event.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents

/**
 * Parcelable so the navigator can keep the sheet with its input data, and analytics calls are
 * delegated to an implementation bound to the SHIPMENT category.
 */
@Parcelize
class BottlingDateBottomSheet(
    private val data: BottlingDateBottomSheetData,
    override val options: BottomSheetOptions? = null
) : BottomSheet,
    ResultBottomSheet<BottlingDateBottomSheetResult>,
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

    @Composable
    override fun Content() {
        AppTheme {
            // The stack navigator must be present in the composition, and the same instance is
            // used both to return results and to pop on cancel.
            val navigator = LocalStackNavigator.currentOrThrow

            BottomSheetLayout(
                header = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.dp16),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title and the delete button both depend on data.id being null, so a
                        // new stack shows the new-stack title and no delete icon.
                        Text(
                            text = if (data.id == null) {
                                stringResource(id = R.string.new_stack)
                            } else {
                                stringResource(id = R.string.consignment)
                            },
                            style = AppTheme.typography.body1Medium,
                            color = AppTheme.colors.textPrimary
                        )
                        if (data.id != null) {
                            // Delete sends back the incoming id, date and quantity unchanged, with
                            // isDeleteRequested set, so the caller can tell which consignment to
                            // remove without any edits from this sheet.
                            IconButton(
                                onClick = {
                                    postAnalyticsEvent(ShipmentAnalyticEvents.BottlingDate.DELETE_CLICK.eventName)
                                    hideBottomSheet(
                                        navigator,
                                        BottlingDateBottomSheetResult(
                                            id = data.id,
                                            bottlingDate = data.bottlingDate,
                                            quantity = data.quantity,
                                            isDeleteRequested = true
                                        )
                                    )
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Delete,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = AppTheme.colors.iconPrimary
                                )
                            }
                        }
                    }
                },
                content = {
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current
                    var quantityText by rememberSaveable { mutableStateOf<String?>(null) }
                    val formatter = remember(data) {
                        // The parser matches the unit: pieces (ST) use the quantity formatter and
                        // every other unit, including a null unit, uses the weight formatter.
                        when (data.unit) {
                            ProductUnit.ST -> quantityFormatter()
                            else -> weightFormatter()
                        }
                    }
                    val bottlingDateText = remember(data) {
                        // The read-only date text is built once per data value and is only shown
                        // for an existing consignment; a null date is shown through getOrDummy.
                        data.bottlingDate?.format(DateTimePattern.DD_MM_YYYY)
                    }
                    var quantity by rememberSaveable { mutableStateOf<Float?>(null) }
                    var bottlingDate by remember { mutableStateOf(data.bottlingDate?.toLocalDate()) }
                    var isBottlingDateError by remember { mutableStateOf(false) }

                    val onAcceptClick by rememberUpdatedState(
                        remember(focusManager, navigator, quantity) {
                            {
                                // Clearing focus first closes the keyboard and ends editing before
                                // the sheet is validated or dismissed.
                                focusManager.clearFocus()
                                // The date is required only in new-stack mode; an existing
                                // consignment always passes this check even when its date is null.
                                if (data.id == null && bottlingDate == null) {
                                    // This only turns on the date field's error state and keeps
                                    // the sheet open; picking a date clears the flag again.
                                    isBottlingDateError = true
                                } else {
                                    postAnalyticsEvent(ShipmentAnalyticEvents.BottlingDate.QUANTITY_CHANGE.eventName)
                                    // The quantity is the parsed value of the field, so it stays
                                    // null until the user types something parseable. For example,
                                    // saving an existing consignment without touching the field
                                    // returns a null quantity. The LocalDate is widened back to a
                                    // date-time at midnight for the result.
                                    hideBottomSheet(
                                        navigator,
                                        BottlingDateBottomSheetResult(
                                            id = data.id,
                                            bottlingDate = bottlingDate?.atStartOfDay(),
                                            quantity = quantity
                                        )
                                    )
                                }
                            }
                        }
                    )

                    // Focus the quantity field shortly after the sheet is shown
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so this runs once when the content enters composition and
                        // not on every recomposition.
                        delay(100)
                        focusRequester.requestFocus()
                    }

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
                        // A new stack gets an editable date picker bound to local state, while an
                        // existing consignment shows its stored date as plain text that cannot be
                        // changed here.
                        if (data.id == null) {
                            // An error text is passed only while the missing-date flag is set and
                            // is null otherwise. Each date change stores the new value and drops
                            // the error flag, so the error never outlives the user's correction.
                            DateTextField(
                                date = bottlingDate,
                                onDateChange = {
                                    bottlingDate = it
                                    isBottlingDateError = false
                                },
                                errorText = "".takeIf { isBottlingDateError },
                                modifier = Modifier.fillMaxWidth(),
                                labelText = stringResource(id = R.string.bottling_date),
                            )
                        } else {
                            AppTextFieldNonEditable(
                                text = bottlingDateText.getOrDummy(),
                                modifier = Modifier.fillMaxWidth(),
                                labelText = stringResource(id = R.string.bottling_date),
                            )
                        }
                        // The raw text and the parsed number are kept as two separate saveable
                        // states. This lets partial or unparseable input stay visible in the field
                        // while quantity holds what will actually be submitted.
                        AppTextField(
                            text = quantityText,
                            labelText = stringResource(R.string.quantity_in_stack),
                            selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                            onTextChanged = remember(formatter, quantityText, quantity) {
                                { newValue ->
                                    quantityText = newValue
                                    // An empty field clears the quantity to null. Text the
                                    // formatter cannot parse also yields null through the safe
                                    // call, so a value like "1,5" that the parser rejects submits
                                    // no quantity.
                                    quantity = if (newValue.isNotEmpty()) {
                                        formatter.parse(newValue)?.toFloat()
                                    } else {
                                        null
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = when (data.unit) {
                                    // Only KG gets a decimal keyboard. Every other unit, including
                                    // a null unit and units parsed with the weight formatter, gets
                                    // a plain number keyboard.
                                    ProductUnit.KG -> KeyboardType.Decimal
                                    else -> KeyboardType.Number
                                },
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    onAcceptClick()
                                }
                            ),
                            trailingBox = {
                                Text(
                                    modifier = Modifier,
                                    text = data.unit?.string().getOrEmpty(),
                                    style = AppTheme.typography.body2,
                                    color = AppTheme.colors.textSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            },
                            focusRequester = focusRequester,
                        )
                        // The two buttons share the row width equally through weight(1F).
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Cancel pops the sheet without producing any result, so the caller
                            // receives nothing, unlike save or delete.
                            AppSecondaryButton(
                                modifier = Modifier.weight(1F),
                                text = stringResource(R.string.cancel),
                                onClick = {
                                    postAnalyticsEvent(ShipmentAnalyticEvents.BottlingDate.CLOSE_CLICK.eventName)
                                    navigator.pop()
                                }
                            )
                            // Save uses the same handler as the keyboard Done action, so both
                            // paths run the same date check and build the same result.
                            AppPrimaryButton(
                                modifier = Modifier.weight(1F),
                                text = stringResource(R.string.save),
                                onClick = onAcceptClick
                            )
                        }
                    }
                },
            )
        }
    }
}
