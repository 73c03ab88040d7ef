/*
 * Shows a modal bottom sheet where the user types a phone number, optionally prefilled, and hands
 * it back to the screen that opened it as an EnterPhoneNumberBottomSheetResult. Content creates
 * the sheet state, a focus requester and the phone field state, then focuses the field after a
 * short delay so the keyboard opens on its own. Pressing the Done key action returns the text
 * through hideBottomSheetM3, keyed by the result class's canonical name. Dismissing the sheet
 * closes it without passing a result.
 */
package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.ui.components.v2.bottomSheet.UnaModalBottomSheet
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.una.ui.components.v2.textField.phone.rememberUnaPhoneNumberTextFieldState
import ru.x5.una.ui.components.v2.textField.phone.UnaPhoneTextField
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Delay in milliseconds before the field requests focus.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Parcelize generates the Parcelable code for the three constructor properties, so the sheet can
 * be saved and restored with its title, prefill and options.
 */
@Parcelize
internal class EnterPhoneNumberBottomSheet(
    private val title: String,
    private val currentPhoneNumber: String? = null,
    override val options: BottomSheetM3Options? = null
) : BottomSheetM3, ResultBottomSheetM3<EnterPhoneNumberBottomSheetResult>, Parcelable {

    /**
     * Only forwards to the interface's default implementation with the same arguments.
     */
    override fun hideBottomSheetM3(
        navigator: StackNavigator,
        key: String,
        result: EnterPhoneNumberBottomSheetResult
    ) {
        super.hideBottomSheetM3(navigator, key, result)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Passing true skips the partially expanded state, so the sheet opens at full height with
        // no half-height stop.
        val bottomSheetState = rememberModalBottomSheetState(true)
        // Remembered so the same requester survives recomposition, which also keeps the
        // LaunchedEffect key stable.
        val focusRequester = remember { FocusRequester() }
        // Seeded with currentPhoneNumber, which is null when nothing is prefilled.
        val fieldState = rememberUnaPhoneNumberTextFieldState(currentPhoneNumber)
        // Keyed on the remembered requester, so this runs once when Content enters composition and
        // is cancelled if the sheet leaves before the delay ends.
        LaunchedEffect(key1 = focusRequester) {
            delay(OPEN_KEYBOARD_DELAY)
            focusRequester.requestFocus()
        }

        UnaThemeV2 {
            // Dismissing through a swipe, a tap outside or the back button (when allowed) hides
            // the sheet without a result.
            UnaModalBottomSheet(
                onDismissRequest = {
                    navigator.hideBottomSheetM3()
                },
                title = AnnotatedString(title),
                titleTextAlign = TextAlign.Center,
                sheetState = bottomSheetState,
                properties = options?.let {
                    // Copies the secure policy and the back-press dismissal flag from options;
                    // with no options the Material defaults apply.
                    ModalBottomSheetProperties(
                        securePolicy = it.securePolicy,
                        shouldDismissOnBackPress = it.shouldDismissOnBackPress
                    )
                } ?: ModalBottomSheetDefaults.properties()
            ) {

                // The entered number is returned only when the field shows no error
                val keyboardHandler = remember(fieldState, this@EnterPhoneNumberBottomSheet, navigator) {
                    // The handler is rebuilt only when one of its keys changes, and it reads
                    // fieldState at press time, so it always sees the latest text.
                    KeyboardActionHandler {
                        // A null or empty error both count as valid; with any error text, Done
                        // does nothing and the sheet stays open.
                        if (fieldState.errorText.isNullOrEmpty()) {
                            // The cast to String throws if canonicalName is null, which happens
                            // only for local or anonymous classes, not this named one.
                            hideBottomSheetM3(
                                navigator = navigator,
                                key = EnterPhoneNumberBottomSheetResult::class.java.canonicalName as String,
                                result = EnterPhoneNumberBottomSheetResult(phoneNumber = fieldState.text)
                            )
                        }
                    }
                }

                // An empty helper text is passed instead of no text.
                UnaPhoneTextField(
                    state = fieldState,
                    onValueChanged = {
                        fieldState.text = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaThemeV2.dimens.side),
                    placeholder = AnnotatedString(stringResource(R.string.features_supportRequests_creation__phone_number_placeholder)),
                    helperText = AnnotatedString(""),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                    onKeyboardAction = keyboardHandler,
                    focusRequester = focusRequester,
                )
            }
        }
    }
}
