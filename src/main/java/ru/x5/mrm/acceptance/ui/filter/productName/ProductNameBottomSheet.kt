/*
 * Shows a bottom sheet where the user edits a product name and sends the new value back to the
 * navigator as a ProductNameBottomSheetResult. The sheet keeps the typed text in local Compose
 * state that starts from the passed-in name, and requests focus on the text field shortly after it
 * first appears. Pressing Done on the keyboard or the apply button clears focus and hides the
 * sheet with the result; back hides it without building one.
 */
package ru.x5.mrm.acceptance.ui.filter.productName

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
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Parcelable, so the starting name and the optional sheet options can be stored with the
 * navigation state; productName may be null when there is no name yet.
 */
@Parcelize
class ProductNameBottomSheet(
    val productName: String?,
    override val options: BottomSheetOptions? = null
) :
    BottomSheet,
    ResultBottomSheet<ProductNameBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // Throws if no stack navigator is provided above this sheet, so the sheet must be
                // shown through that navigation.
                val navigator = LocalStackNavigator.currentOrThrow
                // Back uses the no-argument hideBottomSheet, so no ProductNameBottomSheetResult is
                // created on this path.
                BackHandler { navigator.hideBottomSheet() }

                // A null name starts as an empty field; remember without keys means later
                // recompositions keep the user's edits instead of resetting to productName.
                var currentName by remember { mutableStateOf(productName.orEmpty()) }
                val focusManager = LocalFocusManager.current
                val nameFieldFocusRequester = remember { FocusRequester() }
                // Focus the name field shortly after the sheet is shown
                LaunchedEffect(Unit) {
                    // Waits KEYBOARD_OPEN_DELAY before requesting focus; LaunchedEffect(Unit) runs
                    // this once while the sheet stays in composition.
                    delay(KEYBOARD_OPEN_DELAY)
                    nameFieldFocusRequester.requestFocus()
                }

                DisableClipboard(true) {

                    // imePadding adds padding for the on-screen keyboard so the field and button
                    // are not covered by it.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .imePadding()
                    ) {
                        val offset = AppTheme.dimens.offset
                        AppTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = offset.side, end = offset.side, bottom = offset.side),
                            text = currentName,
                            onTextChanged = { currentName = it },
                            decorationType = AppTextFieldDefaults.DecorationType.SIMPLE,
                            dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.SIMPLE.dimensions() },
                            placeholderText = stringResource(R.string.enter_name_or_key_word),
                            keyboardOptions = KeyboardOptions.Default.copy(
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(onDone = {
                                focusManager.clearFocus()
                                hideBottomSheet(navigator, ProductNameBottomSheetResult::class.java.canonicalName as String, ProductNameBottomSheetResult(currentName))
                            }),
                            focusRequester = nameFieldFocusRequester,
                        )

                        // The button needs a non-empty name that differs from the original: with
                        // productName "Milk", typing "Milk" disables it and "Milk 2" enables it;
                        // with a null productName any non-empty text enables it, since a String
                        // never equals null.
                        val isButtonEnabled = currentName.isNotEmpty() && currentName != productName
                        AppPrimaryButton(
                            onClick = {
                                focusManager.clearFocus()
                                hideBottomSheet(navigator, ProductNameBottomSheetResult::class.java.canonicalName as String, ProductNameBottomSheetResult(currentName))
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = offset.side)
                                .padding(bottom = offset.side),
                            enabled = isButtonEnabled,
                            text = stringResource(R.string.apply_action)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Delay in milliseconds between the sheet's first composition and the focus request on the name
 * field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
