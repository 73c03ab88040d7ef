/*
 * Shows a modal bottom sheet where the user enters an expiration date and confirms it, reporting
 * each action to an MVI component as an intent. The component extension binds the component's
 * state and postIntent to a stateless content function. The sheet reads only state.expirationDate.
 * It sends Dismissed when the sheet is dismissed, DateChoice on each date edit, and
 * CompletionDateSelected once the Done button has hidden the sheet. Done stays disabled while the
 * stored date is null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__done
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__expiration_date_label
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_add_manually

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Reads uiState.value inside MviComponentContent, so the sheet recomposes whenever the component's
 * state changes, and passes postIntent as a method reference so every intent goes back to this
 * component.
 */
@Composable
fun AddExpirationDateComponent.Content(
    modifier: Modifier = Modifier,
) = MviComponentContent(this) {
    AddExpirationDateContent(
        state = uiState.value,
        onIntent = this@Content::postIntent,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddExpirationDateContent(
    state: AddExpirationDateComponent.State,
    onIntent: (AddExpirationDateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // With skipPartiallyExpanded set, the sheet has no half-open stop, so expand opens it fully
    // and hide closes it in one step.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Open the sheet fully as soon as it enters the composition
    LaunchedEffect(bottomSheetState) {
        bottomSheetState.expand()
    }
    // Remembered on scope and onIntent so the dismiss lambda keeps its identity across
    // recompositions; the trailing Unit makes the lambda's inferred type return Unit instead of
    // the Job from launch.
    val onDismissAddExpirationDateRequest = remember(scope, onIntent) {
        {
            scope.launch {
                onIntent(AddExpirationDateComponent.Intent.Dismissed)
            }
            Unit
        }
    }
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = onDismissAddExpirationDateRequest,
        modifier = modifier
    ) {
        // The navigation bar and IME paddings lift the content, including the button, above the
        // system bar and the soft keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.features_write_off__to_add_manually),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium
            )
            // The field shows the date held in state, not a local copy, so an edit appears only
            // after the component handles DateChoice and publishes a new state.
            DateTextField(
                headline = stringResource(Res.string.features_write_off__expiration_date_label),
                labelText = stringResource(Res.string.features_write_off__expiration_date_label),
                date = state.expirationDate,
                onDateChange = remember(onIntent) {
                    { date -> onIntent(AddExpirationDateComponent.Intent.DateChoice(date)) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                    )
            )
            // Enabled only while state holds a non-null date, so completion cannot be sent before
            // a date has been chosen.
            HaloPrimaryLargeButton(
                onClick = remember(focusManager, scope, bottomSheetState, onIntent) {
                    {
                        // Focus is cleared first so the keyboard closes before the sheet starts to
                        // animate away.
                        focusManager.clearFocus()
                        scope.launch {
                            // hide suspends until the closing animation ends, so
                            // CompletionDateSelected is posted only after the sheet is fully
                            // hidden.
                            bottomSheetState.hide()
                            onIntent(AddExpirationDateComponent.Intent.CompletionDateSelected)
                        }
                        Unit
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
                enabled = state.expirationDate != null
            ) {
                Text(text = stringResource(Res.string.features_write_off__done))
            }
        }
    }
}
