/*
 * Shows a bottom sheet that asks the user for a production date and returns it to the caller.
 * Content keeps the entered date in local Compose state and focuses the date field shortly after
 * the sheet appears. Save, or the keyboard's Done action, passes the date to finish, which closes
 * the sheet through hideBottomSheet with an ActProductionDateBottomSheetResult. Cancel closes the
 * sheet without a result.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

@Parcelize
class ActProductionDateBottomSheet(
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<ActProductionDateBottomSheetResult> {

    @Composable
    override fun Content() {
        // The navigator is read once here and captured by the button and keyboard callbacks below,
        // which pass it to hideBottomSheet and finish.
        val navigator = LocalStackNavigator.currentOrThrow

        AppTheme {
            BottomSheetLayout(
                title = stringResource(R.string.enter_production_date)
            ) {
                // Stays null until the field reports a date, and the save button is disabled while
                // it is null. It is held with remember, not rememberSaveable, so an entered date
                // is lost if the sheet is recreated.
                var productionDate: LocalDate? by remember { mutableStateOf(null) }
                val focusManager = LocalFocusManager.current
                // The requester is attached to the DateTextField below through its focusRequester
                // parameter, so requesting focus on it targets the production date field.
                val expirationDateFieldFocusRequester = remember { FocusRequester() }

                // Keyed on Unit, the effect runs once when the sheet enters composition and does
                // not run again on recomposition. It waits KEYBOARD_OPEN_DELAY before requesting
                // focus, and it is cancelled if the sheet leaves composition during the wait.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    expirationDateFieldFocusRequester.requestFocus()
                }

                // imePadding and navigationBarsPadding add bottom space for the keyboard and the
                // navigation bar, so the field and buttons are not drawn under either.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                ) {
                    // onDateChange writes into productionDate, which recomposes the sheet and
                    // enables the save button. On Done, focus is always cleared, but the sheet
                    // only closes when a date is set. With a null date it stays open.
                    DateTextField(
                        date = productionDate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                top = AppTheme.dimens.offset.dp8,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp16
                            ),
                        labelText = stringResource(R.string.produced),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                            productionDate?.let { finish(navigator, it) }
                        }),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        focusRequester = expirationDateFieldFocusRequester,
                        onDateChange = { productionDate = it }
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.dp16),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel closes the sheet through hideBottomSheet without building a
                        // result, so no date is handed back.
                        AppSecondaryButton(
                            enabled = true,
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.cancel),
                            onClick = {
                                focusManager.clearFocus()
                                navigator.hideBottomSheet()
                            }
                        )

                        // The null check in onClick repeats the one in enabled, so a click that
                        // arrives while the date is null does nothing. Focus is cleared before
                        // finish closes the sheet.
                        AppPrimaryButton(
                            enabled = productionDate != null,
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.save),
                            onClick = {
                                productionDate?.let {
                                    focusManager.clearFocus()
                                    finish(navigator, it)
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * The result is sent under the canonical name of ActProductionDateBottomSheetResult, so
     * whatever reads it must look it up by that same string. The !! throws if the class has no
     * canonical name.
     */
    private fun finish(navigator: StackNavigator, productionDate: LocalDate)  {
        hideBottomSheet(
            navigator = navigator,
            key = ActProductionDateBottomSheetResult::class.java.canonicalName!!,
            result = ActProductionDateBottomSheetResult(productionDate)
        )
    }
}

/**
 * delay reads this Long as milliseconds, so focus is requested 100 ms after the effect starts.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
