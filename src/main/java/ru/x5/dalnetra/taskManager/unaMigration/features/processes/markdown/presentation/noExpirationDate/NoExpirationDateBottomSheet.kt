/*
 * Shows a full-height modal bottom sheet where the user types an expiration date and confirms it
 * with a button. The date field's state is held in remembered Compose state inside the sheet
 * content. The button is enabled only once that state is a Date. Clicking it hides the software
 * keyboard, then passes the LocalDate to onDateSelect. Dismissing the sheet is reported through
 * onDismiss, and this code does not call onDismiss itself after a date is chosen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noExpirationDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__expiration_date
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown_continue
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val KEYBOARD_OPEN_DELAY = 100L

@Composable
internal fun NoExpirationDateBottomSheet(
    onDismiss: () -> Unit,
    onDateSelect: (LocalDate) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        // Starts as Empty, so the continue button is disabled when the sheet first appears; each
        // edit replaces the whole state through onStateChange.
        var expirationDate: HaloDateTextFieldState by remember {
            mutableStateOf<HaloDateTextFieldState>(HaloDateTextFieldState.Empty)
        }

        // Can be null when no software keyboard controller is available, which is why the click
        // handler calls hide() with ?. and simply skips it then.
        val keyboardController = LocalSoftwareKeyboardController.current

        stringResource(Res.string.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)

        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
        }

        // navigationBarsPadding and imePadding keep the field and button above the system
        // navigation bar and the on-screen keyboard while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // The field is controlled: it shows only what expirationDate holds, so onStateChange
            // must write the new state back or typed input would not appear.
            HaloDateTextField(
                state = expirationDate,
                onStateChange = { expirationDate = it },
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .fillMaxWidth(),
                label = { Text(stringResource(Res.string.markdown__expiration_date)) },
            )
            // The as? cast in onClick repeats the enabled check, so any state other than Date
            // yields null and onDateSelect is not called.
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                enabled = expirationDate is HaloDateTextFieldState.Date,
                onClick = {
                    keyboardController?.hide()
                    (expirationDate as? HaloDateTextFieldState.Date)
                        ?.date?.let(onDateSelect)
                }
            ) {
                Text(stringResource(Res.string.markdown_continue))
            }
        }
    }
}
