/*
 * Shows a bottom sheet where the user types an expiration date and returns it to the caller as an
 * AddExpirationDateBottomSheetResult. The entered date lives in local Compose state, and the date
 * field is focused after a short delay once the sheet is composed. The keyboard Done action and
 * the primary button both close the sheet through hideBottomSheet with the same key, the canonical
 * name of the result class. Back closes the sheet without a result. Neither the Done action nor
 * the button sends a result while no date has been entered.
 */
package ru.x5.mrm.writeOffGk.ui.addExpirationDate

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
import androidx.compose.runtime.setValue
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
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Delay in milliseconds between the sheet's first composition and the focus request on the date
 * field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Parcelize generates the Parcelable code from options, the only constructor property.
 */
@Parcelize
class AddExpirationDateBottomSheet(
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<AddExpirationDateBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout(
                title = stringResource(id = R.string.to_add_manually)
            ) {
                val navigator = LocalStackNavigator.currentOrThrow

                // Back hides the sheet through the navigator without passing any result.
                BackHandler {
                    navigator.hideBottomSheet()
                }

                // Null means no date has been entered yet. Because it is held with remember and
                // not rememberSaveable, it survives recomposition but not recreation of the
                // composition.
                var expirationDate by remember { mutableStateOf<LocalDate?>(null) }

                val focusManager = LocalFocusManager.current
                val expirationDateFieldFocusRequester = remember { FocusRequester() }
                // Focus the date field shortly after the sheet is shown
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    expirationDateFieldFocusRequester.requestFocus()
                }

                // navigationBarsPadding and imePadding keep the field and button above the
                // navigation bar and the keyboard, since the activity does not fit system windows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                ) {
                    // Side offset is used for horizontal padding on both controls and for the
                    // button's bottom padding. The dp8 and dp16 offsets apply only to the date
                    // field.
                    val side = AppTheme.dimens.offset.side
                    val dp8 = AppTheme.dimens.offset.dp8
                    val dp16 = AppTheme.dimens.offset.dp16

                    DateTextField(
                        date = expirationDate,
                        labelText = stringResource(id = R.string.expiration_date_label),
                        onDateChange = { expirationDate = it },
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                expirationDate?.also {
                                    // Done with a null date only clears focus and leaves the sheet
                                    // open. With a date, it closes the sheet and delivers the
                                    // result under the same key the button uses. The cast to
                                    // String holds because a named top-level class has a non-null
                                    // canonical name.
                                    hideBottomSheet(
                                        navigator = navigator,
                                        key = AddExpirationDateBottomSheetResult::class.java.canonicalName as String,
                                        result = AddExpirationDateBottomSheetResult(
                                            result = it
                                        )
                                    )
                                }
                            }
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = side,
                                end = side,
                                top = dp8,
                                bottom = dp16
                            ),
                        focusRequester = expirationDateFieldFocusRequester,
                    )

                    // The button is enabled only while expirationDate is non-null, so the not-null
                    // assertion in onClick cannot fail from a click.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = side)
                            .padding(bottom = side),
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                navigator = navigator,
                                key = AddExpirationDateBottomSheetResult::class.java.canonicalName as String,
                                result = AddExpirationDateBottomSheetResult(
                                    result = expirationDate!!
                                )
                            )
                        },
                        text = stringResource(id = R.string.add_action),
                        enabled = expirationDate != null
                    )
                }
            }
        }
    }
}
