/*
 * Shows a modal bottom sheet for entering an amount and, for users with a given permission, an
 * expiration date, then passes both to onSelect. The permission is read once from UserInfoStorage
 * in a LaunchedEffect, so the date field starts hidden and appears only after that read sets the
 * flag. The amount text and date state are held inside the sheet content and checked on each
 * recomposition to decide whether the confirm button is enabled. Dismissing the sheet goes
 * directly to onDismiss.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noCis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date

import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.legacy.LegacyPositiveIntTextFieldValueFormatter

/**
 * Delay in milliseconds before focus is requested on the amount field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Largest amount accepted; with the lower bound of 1 the valid range is 1..999.
 */
private const val MAX_NUMBER = 999
/**
 * Permission name looked for in the user's permissions; when present, the date field is shown and
 * a date becomes required.
 */
private const val EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoCisWithExpirationDateBottomSheet(
    onDismiss: () -> Unit,
    onSelect: (amount: Int, date: LocalDate?) -> Unit,
) {
    val userInfoStorage: UserInfoStorage = koinInject()
    // Starts false, so until the storage read finishes, or if it finds no user, the sheet acts as
    // if the permission were missing: no date field and no date required.
    var isExpirationDatesPermissionGranted by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        val userInfo = userInfoStorage.get()
        // A null user or a null permissions list makes the safe-call chain null, and the == true
        // comparison turns that into false.
        isExpirationDatesPermissionGranted = userInfo?.permissions
            ?.contains(EXPIRATION_DATES_NEW_FIELDS_PD) == true
    }

    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        withNavBarPadding = true,
        onDismiss = onDismiss
    ) {
        // Raw amount text as typed; it stays a String so that empty or non-numeric input can be
        // rejected before any conversion to Int.
        var textFieldValue by remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // Starts Empty, so when the permission is granted the button stays disabled until the date
        // field reports a Date state.
        var expirationDate by remember { mutableStateOf<HaloDateTextFieldState>(HaloDateTextFieldState.Empty) }

        val errorText = stringResource(Res.string.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)

        // Wait briefly before focusing the amount field so the keyboard opens
        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            val positiveIntegerFormatter = remember { LegacyPositiveIntTextFieldValueFormatter(MAX_NUMBER, true) }
            HaloTextField(
                text = textFieldValue,
                onTextChange = { textFieldValue = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(horizontal = HaloTheme.spacings.m8),
                label = { Text(text = "Количество") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
            )

            // Both the visibility of the date field and whether a date is required depend on this
            // same flag.
            if (isExpirationDatesPermissionGranted) {
                HaloDateTextField(
                    state = expirationDate,
                    onStateChange ={ expirationDate = it },
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .fillMaxWidth(),
                    label = { Text(text = "Срок годности") }
                )
            }

            // Text that does not parse, such as letters or a number too large for Int, fails here,
            // and so does any amount below 1 or above MAX_NUMBER.
            val isTextValid = textFieldValue.isNotEmpty() && textFieldValue.toIntOrNull()?.let { it in 1..MAX_NUMBER } == true
            // Any state other than Date, including Empty, counts as no valid date.
            val isExpirationValid = expirationDate is HaloDateTextFieldState.Date
            // Without the permission only the amount matters. For example, text "5" with the
            // permission and an Empty date gives false, and the same text without the permission
            // gives true. Text "0" gives false either way.
            val isActive = isTextValid && (isExpirationValid || !isExpirationDatesPermissionGranted)

            // The plain toInt in onClick relies on the button being clickable only while isActive
            // holds, which requires toIntOrNull to have succeeded.
            HaloPrimaryLargeButton(
                onClick = {
                    val amount = textFieldValue.toInt()
                    val date = if (isExpirationDatesPermissionGranted) (expirationDate as? HaloDateTextFieldState.Date)?.date else null
                    onSelect(amount, date)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                enabled = isActive
            ) {
                Text(text = "Далее")
            }
        }
    }
}
