/*
 * Shows a bottom sheet where the user edits a product quantity and, if the user holds the
 * expiration-dates permission, also enters an expiration date, then closes the sheet with the
 * entered values as its result. The quantity field keeps its text and parsed number in two linked
 * states: each edit updates both, and the parsed number alone decides whether saving is allowed.
 * The unit picks the formatter, keyboard type and display format, so kilograms take decimals and
 * other units take whole numbers. The result is sent only from the Save button or from the date
 * field's Done action, and only when the same conditions hold.
 */
package ru.x5.mrm.writeOffGk.ui.editQuantity

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.expirationDates.ExpirationDatesPermissionType

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the starting
 * quantity, unit and options travel with the sheet; a null quantity opens the sheet with an empty
 * field.
 */
@Parcelize
class EditQuantityDateBottomSheet(
    private val quantity: Float?,
    private val unit: ProductUnit,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<EditQuantityBottomSheetResult>,
    Parcelable {

    @Composable
    override fun Content() {

        // The permission provider comes from Koin through koinInject.
        val userPermissionProvider: UserPermissionProvider = koinInject()

        // The permission is read once, when the content first enters composition, and is not
        // checked again while the sheet stays open.
        val isExpirationDatesPermissionGranted = remember {
            userPermissionProvider.isGranted(ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS_PD)
        }


        AppTheme {
            BottomSheetLayout(
                title = stringResource(R.string.quantity_editing)
            ) {
                val navigator = LocalStackNavigator.currentOrThrow

                // Back closes the sheet through the overload that takes no result value, so no
                // quantity or date is returned.
                BackHandler {
                    navigator.hideBottomSheet()
                }

                // These states use remember, not rememberSaveable, so the edited quantity and date
                // last across recompositions only.
                var currentQuantity by remember { mutableStateOf(quantity) }
                var expirationDate by remember { mutableStateOf<LocalDate?>(null) }
                val expirationDateFieldFocusRequester = remember { FocusRequester() }

                // The message is resolved here because stringResource is composable and cannot be
                // called inside the derivedStateOf block.
                val checkExpirationDateErrorText = stringResource(R.string.remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date)

                // A date later than today gets the message, while today, any earlier date and a
                // missing date give null. Today is read each time this is rebuilt after the date
                // changes.
                val errorExpirationDateField by remember(expirationDate) {
                    derivedStateOf {
                        var error: String? = null
                        if (expirationDate != null) {
                            val currentDate = LocalDate.now()

                            if (expirationDate!!.isAfter(currentDate)) {
                                error = checkExpirationDateErrorText
                            }
                        }

                        error
                    }
                }

                val focusManager = LocalFocusManager.current
                val quantityFieldFocusRequester = remember { FocusRequester() }
                // Runs once per entry into composition, waits 100 ms, then puts focus on the
                // quantity field.
                LaunchedEffect(Unit) {
                    delay(100)
                    quantityFieldFocusRequester.requestFocus()
                }

                // Kilograms accept positive decimals up to 999.999; every other unit accepts
                // positive whole numbers up to 999.
                val formatter: TextFieldValueFormatter = remember {
                    if (unit == ProductUnit.KG) {
                        PositiveFloatTextFieldValueFormatter(
                            max = 999.999f,
                        )
                    } else {
                        PositiveIntTextFieldValueFormatter(
                            max = 999,
                        )
                    }
                }

                // The starting text is the starting quantity in the unit's display format, or an
                // empty string when it is null. The key is a constructor value that stays fixed,
                // so this runs once per composition.
                var text by remember(quantity) {
                    mutableStateOf(currentQuantity?.let {
                        if (unit == ProductUnit.KG) {
                            weightFormatter().format(it)
                        } else {
                            quantityFormatter().format(
                                it
                            )
                        }
                    } ?: "")
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Typing changes both the text and currentQuantity, and currentQuantity alone
                    // decides whether Save is enabled.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp8
                            ),
                        text = text,
                        onTextChanged = {
                            text = it
                            currentQuantity = if (it.isNotEmpty()) {
                                // Text the unit's formatter cannot parse gives null, just as empty
                                // text does, so such input keeps Save disabled until a number is
                                // entered.
                                if (unit == ProductUnit.KG) {
                                    weightFormatter().parse(it)?.toFloat()
                                } else {
                                    quantityFormatter().parse(it)?.toFloat()
                                }
                            } else {
                                null
                            }
                        },
                        labelText = stringResource(R.string.quantity),
                        selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                        trailingBox = {
                            Text(
                                text = unit.string(),
                                color = AppTheme.colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = AppTheme.typography.body2
                            )
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        textFormatter = formatter,
                        focusRequester = quantityFieldFocusRequester
                    )

                    // Without the permission no date field is shown, expirationDate stays null and
                    // only the quantity is checked.
                    if (isExpirationDatesPermissionGranted) {
                        val primaryButtonModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)

                        // The error is passed as an empty string or null, so the field learns only
                        // whether an error exists and does not receive the computed message.
                        DateTextField(
                            modifier = primaryButtonModifier,
                            date = expirationDate,
                            labelText = stringResource(R.string.expiration_date_label),
                            errorText = if (errorExpirationDateField != null) "" else null,
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    if (expirationDate != null && errorExpirationDateField == null && currentQuantity != null) {
                                        // The result is delivered under the canonical name of its class
                                        hideBottomSheet(
                                            navigator,
                                            EditQuantityBottomSheetResult::class.java.canonicalName as String,
                                            EditQuantityBottomSheetResult(
                                                quantity = currentQuantity,
                                                expirationDate = if (isExpirationDatesPermissionGranted) expirationDate else null
                                            )
                                        )
                                    }
                                }
                            ),
                            focusRequester = expirationDateFieldFocusRequester,
                            onDateChange = {
                                expirationDate = it
                            }
                        )
                    }

                    // This modifier belongs to the Column's scope and is separate from the one
                    // declared inside the permission block above, which only the date field uses.
                    val primaryButtonModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp16
                        )

                    // With the permission granted, saving needs both a date without an error and a quantity.
                    // Without it, only a quantity is needed.
                    val isSaveEnabled = if (isExpirationDatesPermissionGranted) {
                        expirationDate != null && errorExpirationDateField == null && currentQuantity != null
                    } else {
                        currentQuantity != null
                    }

                    // When the button is enabled, currentQuantity is not null. Without the
                    // permission the result always carries a null date, and with it the date has
                    // already passed the not-in-the-future check.
                    AppPrimaryButton(
                        modifier = primaryButtonModifier,
                        text = stringResource(R.string.save),
                        enabled = isSaveEnabled,
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                navigator,
                                EditQuantityBottomSheetResult::class.java.canonicalName as String,
                                EditQuantityBottomSheetResult(
                                    quantity = currentQuantity,
                                    expirationDate = if (isExpirationDatesPermissionGranted) expirationDate else null
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
