/*
 * Shows a modal bottom sheet where the user types a phone number, checks it, and hands the result
 * back to the component as an intent. The public Content owns the sheet state and dismissal, and
 * delays any BackWithResult intent until the sheet has hidden; it posts every other intent at
 * once. The private Content keeps the typed text, the last formatter error and a save-attempted
 * flag in local Compose state. It derives the error hint and the save permission from these.
 * Saving needs no formatter error and exactly 11 digits starting with 7.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__continue
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator_phone
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator_phone_delete
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__initiator_phone_required

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.textField.phone.LegacyPhoneTextFieldFormatter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.textField.phone.resolvePhoneNumberFormatterErrorText
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/** Задержка в [LaunchedEffect] перед запросом фокуса. */
private const val OPEN_KEYBOARD_DELAY = 500L
/**
 * Digit count of a complete number, counting the leading 7; for example "+7 912 345 67 89" yields
 * 11 digits.
 */
private const val RU_PHONE_LENGTH = 11

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun EnterPhoneNumberComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A dismissal that is not triggered by a result, such as a swipe down or a tap outside,
        // ends in Intent.Back, which carries no phone number.
        val dismiss = rememberHaloModalBottomSheetDismiss(
            sheetState = sheetState,
            onDismissed = { this@Content.postIntent(EnterPhoneNumberComponent.Intent.Back) }
        )
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = dismiss.onDismissRequest,
            modifier = modifier.testTag("EnterPhoneNumberBottomSheet_Sheet")
        ) {
            Content(
                uiState = uiState.value,
                postIntent = {
                    when (it) {
                        is EnterPhoneNumberComponent.Intent.BackWithResult -> {
                            // The result is posted only after the sheet's hide finishes, so the
                            // component receives it once the sheet is gone rather than while it is
                            // still visible.
                            dismiss.hideThen {
                                this@Content.postIntent(it)
                            }
                        }

                        else -> this@Content.postIntent(it)
                    }
                }
            )
        }
    }
}

@Composable
private fun ColumnScope.Content(uiState: EnterPhoneNumberComponent.State, postIntent: (EnterPhoneNumberComponent.Intent) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val formatter = remember { LegacyPhoneTextFieldFormatter() }

    // Keyed on uiState.currentPhoneNumber, so a new number arriving in the state replaces the
    // local text; null gives an empty field.
    var phoneNumber: String by remember(uiState.currentPhoneNumber) {
        mutableStateOf(uiState.currentPhoneNumber ?: "")
    }

    // Holds the exception the formatter last threw inside the input transformation; a successful
    // transform resets it to null.
    var formatterError: Throwable? by remember { mutableStateOf(null) }
    // Set on each save attempt and cleared on every edit, so the "required" hint appears only
    // after trying to save and disappears as soon as the user types.
    var saveAttempted: Boolean by remember { mutableStateOf(false) }
    val formatterErrorText = formatterError.resolvePhoneNumberFormatterErrorText()
    // Example: "+7 912 345-67-89" reduces to "79123456789", which has 11 digits and starts with 7,
    // so it is complete; "8 912 345-67-89" is not.
    val isCompletePhone = remember(phoneNumber) { isCompleteRuPhone(toDigits(phoneNumber)) }
    val saveErrorText = if (saveAttempted && !isCompletePhone) {
        stringResource(Res.string.features_supportRequests_creation__initiator_phone_required)
    } else {
        null
    }
    // Only spaces are stripped here, so any other non-digit characters left by the formatter
    // remain in the returned number.
    val resultPhoneNumber = remember(phoneNumber) { phoneNumber.replace(" ", "") }
    val canSave = formatterErrorText == null && isCompletePhone

    // Keyed on the remembered FocusRequester, so this runs once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(focusRequester) {
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }
    HaloTextField(
        text = phoneNumber,
        onTextChange = {
            phoneNumber = it
            saveAttempted = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8)
            .testTag("EnterPhoneNumberBottomSheet_PhoneField")
            .focusRequester(focusRequester),
        state = if (formatterErrorText != null || saveErrorText != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
        hint = {
            if (formatterErrorText != null) {
                // A formatter error takes priority over the "required" hint when both apply.
                Text(formatterErrorText)
            } else if (saveErrorText != null) {
                Text(saveErrorText)
            }
        },
        label = {
            Text(stringResource(Res.string.features_supportRequests_creation__initiator_phone))
        },
        inputTransformation = InputTransformation {
            // The formatter edits the input buffer in place; an exception it throws is stored in
            // formatterError instead of propagating, and success clears any earlier error.
            runCatching {
                formatter.transformPhoneNumber(this)
            }.onSuccess {
                formatterError = null
            }.onFailure {
                formatterError = it
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done
        ),
        onKeyboardActionButtonClick = KeyboardActionHandler {
            // This handler matches the Continue button: it marks a save attempt, then posts the
            // result only when canSave holds, otherwise leaving the error hint visible.
            saveAttempted = true
            if (canSave) {
                postIntent(EnterPhoneNumberComponent.Intent.BackWithResult(resultPhoneNumber))
            }
        }
    )
    HaloPrimarySmallButton(
        onClick = {
            saveAttempted = true
            if (canSave) {
                postIntent(EnterPhoneNumberComponent.Intent.BackWithResult(resultPhoneNumber))
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8)
            .testTag("EnterPhoneNumberBottomSheet_ContinueButton")
    ) {
        Text(stringResource(Res.string.features_supportRequests_creation__continue))
    }
    // Posts an empty string as the result, bypassing all validation; it still goes through the
    // outer hideThen because it is a BackWithResult.
    HaloSecondarySmallButton(
        onClick = {
            postIntent(EnterPhoneNumberComponent.Intent.BackWithResult(""))
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8)
            .testTag("EnterPhoneNumberBottomSheet_DeletePhoneButton")
    ) {
        Text(stringResource(Res.string.features_supportRequests_creation__initiator_phone_delete))
    }
}

/**
 * Char.isDigit keeps every Unicode decimal digit, not only ASCII 0–9.
 */
private fun toDigits(value: String): String = value.filter { it.isDigit() }

/**
 * Expects digits only, as produced by toDigits. The length check runs first, so firstOrNull is
 * never null when it is reached; "7" alone or a 12-digit string returns false.
 */
private fun isCompleteRuPhone(value: String): Boolean {
    if (value.length != RU_PHONE_LENGTH) return false
    return value.firstOrNull() == '7'
}
