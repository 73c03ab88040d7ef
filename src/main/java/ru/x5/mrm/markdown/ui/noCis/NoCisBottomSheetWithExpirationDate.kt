/*
 * Shows a bottom sheet that asks for a product quantity and returns it as a
 * NoCisBottomSheetResult. When the user holds the expiration-dates permission, the sheet also asks
 * for an expiration date. The typed text, the picked date and the derived date error live in
 * remembered Compose state inside Content. The button's enabled flag and the keyboard Done action
 * both read that state before passing the result to hideBottomSheet, keyed by the canonical class
 * name of NoCisBottomSheetResult. Back closes the sheet without a result. The permission is read
 * once, on first composition, and decides both whether the date field appears and whether a date
 * is required.
 */
package ru.x5.mrm.markdown.ui.noCis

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.expirationDates.ExpirationDatesPermissionType
import java.time.LocalDate

/**
 * Upper limit handed to the quantity formatter; nothing else in this sheet compares the quantity
 * against it.
 */
private const val MAX_NUMBER = 999
/**
 * Milliseconds the first LaunchedEffect waits before requesting focus on the quantity field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Only options goes into the parcel; the typed quantity and picked date are remembered Compose
 * state, not fields of this class.
 */
@Parcelize
class NoCisBottomSheetWithExpirationDate(
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<NoCisBottomSheetResult> {

    @Composable
    override fun Content() {
        val userPermissionProvider: UserPermissionProvider = koinInject()
        // remember has no key, so the permission is checked on the first composition only; a
        // change while the sheet stays open is not picked up.
        val isExpirationDatesPermissionGranted = remember {
            userPermissionProvider.isGranted(ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS_PD)
        }
        AppTheme {
            BottomSheetLayout {
                val navigator = LocalStackNavigator.currentOrThrow
                // Raw text of the quantity field; it is parsed to an Int only when the button
                // state is computed and when a submit happens.
                var textFieldValue by remember { mutableStateOf("") }
                val focusRequester = remember { FocusRequester() }
                // Null until a date is entered in the date field; without the permission that
                // field is never shown, so this stays null.
                var expirationDate by remember { mutableStateOf<LocalDate?>(null) }
                val keyboardController = LocalSoftwareKeyboardController.current
                // Resolved here because stringResource is composable and cannot be called inside
                // the derivedStateOf lambda below.
                val checkExpirationDateErrorText = stringResource(R.string.remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)
                // The expiration date must be later than today
                val errorExpirationDateField by remember(expirationDate) {
                    derivedStateOf {
                        expirationDate?.let { date ->
                            val now = LocalDate.now()
                            // Today itself counts as an error. Example: with today as day 10, day
                            // 9 or day 10 gives the error text and day 11 gives null; no date at
                            // all also gives null, so an empty date is not flagged.
                            if (date.isBefore(now) || date == now) checkExpirationDateErrorText else null
                        }
                    }
                }

                // The Unit key runs this once when the sheet enters composition, so focus is
                // requested only on opening and not on each recomposition.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    focusRequester.requestFocus()
                }
                // Back calls hideBottomSheet with no result object, unlike the two submit paths
                // below.
                BackHandler(onBackPressed = { navigator.hideBottomSheet() })
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Remembered so the same formatter instance is reused across recompositions
                    // instead of being created on every pass.
                    val textFieldFormatter =
                        remember { PositiveIntTextFieldValueFormatter(MAX_NUMBER, true) }
                    // onTextChanged is a remembered lambda, so the field receives the same
                    // callback object across recompositions.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        text = textFieldValue,
                        onTextChanged = remember { { textFieldValue = it } },
                        decorationType = AppTextFieldDefaults.DecorationType.OUTLINED,
                        labelText = stringResource(R.string.product_quantity_without_cises),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        textFormatter = textFieldFormatter,
                        focusRequester = focusRequester
                    )
                    // The date field exists only with the permission; its onDateChange callback is
                    // the only writer of expirationDate.
                    if (isExpirationDatesPermissionGranted) {
                        DateTextField(
                            date = expirationDate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            readOnly = false,
                            labelText = stringResource(R.string.expiration_date_label),
                            errorText = errorExpirationDateField,
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    val quantity = textFieldValue.toIntOrNull()
                                    expirationDate?.let {
                                        // This Done path submits only when a date is chosen, it
                                        // has no error and the quantity parses and is not 0. Unlike
                                        // the button, it does not hide the keyboard.
                                        if (errorExpirationDateField == null && quantity != null && quantity != 0) {
                                            // canonicalName is nullable in Java reflection; for a
                                            // named top-level class like this one it is set, and
                                            // it serves as the result key.
                                            hideBottomSheet(
                                                navigator,
                                                NoCisBottomSheetResult::class.java.canonicalName!!,
                                                NoCisBottomSheetResult(
                                                    count = quantity,
                                                    expirationDate = it
                                                )
                                            )
                                        }
                                    }
                                }
                            ),
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            onDateChange = remember { { expirationDate = it } }
                        )
                    }
                    // Empty text disables submit, and so does text that parses to 0. Example: ""
                    // gives false, "0" and "00" give false, and "12" gives true.
                    val isTextValid = if (textFieldValue.isNotEmpty()) {
                        textFieldValue.toIntOrNull() != 0
                    } else false
                    // A date counts only when one is entered and it is later than today, as
                    // decided by errorExpirationDateField.
                    val isExpirationValid =
                        expirationDate != null && errorExpirationDateField == null
                    // With the permission, both the quantity and the date must pass; without it,
                    // the date term is skipped. Example: quantity 5 with no date enables the
                    // button only when the permission is missing.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side),
                        enabled = isTextValid && (isExpirationValid || !isExpirationDatesPermissionGranted),
                        text = stringResource(R.string.ready_state),
                        onClick = {
                            keyboardController?.hide()
                            hideBottomSheet(
                                navigator,
                                NoCisBottomSheetResult::class.java.canonicalName!!,
                                NoCisBottomSheetResult(
                                    count = textFieldValue.toInt(),
                                    expirationDate = if (isExpirationDatesPermissionGranted) {
                                        // With the permission, this is the date that made the
                                        // button enabled, so it is non-null at this point.
                                        expirationDate
                                    } else {
                                        // Without the permission the result always carries null,
                                        // matching a date field that was never shown.
                                        null
                                    }
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
