/*
 * Shows a modal bottom sheet for editing a write-off document name, driven by NameEditComponent
 * state and reporting every user action back as an intent. Content hands the component's current
 * state and its postIntent to NameEditContent, which renders the sheet. On entry the sheet opens
 * fully and the name field takes focus after a short pause. Each edit sends NameChange, closing
 * the sheet sends Dismissed, and the done button hides the sheet before sending NameEnter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__document_name
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__done
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__enter_name
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun NameEditComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // Passes the current state value and routes all intents from the sheet to the component's
        // postIntent.
        NameEditContent(state = uiState.value, onIntent = this@Content::postIntent, modifier = modifier)
    }
}

@Composable
internal fun NameEditContent(
    state: NameEditComponent.State,
    onIntent: (NameEditComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With the partial stop skipped, the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the remembered sheet state, so the sheet is expanded once when it first enters
    // composition rather than on every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = {
            scope.launch { onIntent(NameEditComponent.Intent.Dismissed) }
        },
        modifier = modifier,
    ) {
        val focusManager = LocalFocusManager.current
        // Remembered so that the same requester stays attached to the field below across
        // recompositions, letting the delayed effect reach it.
        val nameFieldFocusRequester = remember { FocusRequester() }

        // Give the sheet a moment to appear before bringing up the keyboard
        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
            nameFieldFocusRequester.requestFocus()
        }
        // Navigation bar and keyboard insets push the field and button up, so they stay visible
        // while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field has no local text of its own: it shows state.name, and each keystroke only
            // posts NameChange, so the text changes once the component updates its state.
            HaloTextField(
                value = state.name,
                onValueChange = {
                    onIntent(NameEditComponent.Intent.NameChange(it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                    )
                    .focusRequester(nameFieldFocusRequester),
                label = { Text(text = stringResource(Res.string.features_write_off__document_name)) },
                hint = { Text(text = stringResource(Res.string.features_write_off__enter_name)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                onKeyboardAction = KeyboardActionHandler {
                    // The keyboard Done action only clears focus to hide the keyboard; it does not
                    // submit, and the user still has to press the button.
                    focusManager.clearFocus()
                },
            )

            // Enabled only for names of 1 to NAME_MAX_SYMBOLS characters: an empty name or one of
            // 43 characters is rejected, while 42 is accepted. The field does not cut longer
            // input, so such text can be typed but not submitted.
            HaloPrimaryLargeButton(
                onClick = {
                    focusManager.clearFocus()
                    scope.launch {
                        // hide suspends until the sheet has closed, so NameEnter is posted only
                        // after the sheet is gone; focus is cleared beforehand to drop the
                        // keyboard first.
                        sheetState.hide()
                        onIntent(NameEditComponent.Intent.NameEnter)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
                enabled = (state.name.isNotEmpty() && state.name.length <= NAME_MAX_SYMBOLS),
            ) {
                Text(text = stringResource(Res.string.features_write_off__done))
            }
        }
    }
}

/**
 * Milliseconds to wait before requesting focus on the name field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Inclusive upper limit on name length for the done button.
 */
private const val NAME_MAX_SYMBOLS = 42
