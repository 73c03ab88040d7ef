/*
 * Shows a bottom sheet where the user types a reason for rejecting a planogram task, and connects
 * it to a component's MVI state and intents. Content reads the component's uiState and hands it,
 * with postIntent, to RejectionReasonContent. RejectionReasonContent keeps no reason text of its
 * own; it holds only the sheet, focus and coroutine handles. Every edit goes out as ReasonChange
 * and the field shows state.reason, so typed text appears only after the component updates its
 * state. Cancel and a dismiss request post Dismissed, and the confirm button posts ReasonEnter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__state_reason
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.tm__dialog_cancel
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.tm__dialog_ok

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PlanogramTaskRejectionComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {

        RejectionReasonContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RejectionReasonContent(
    state: PlanogramTaskRejectionComponent.State,
    onIntent: (PlanogramTaskRejectionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded and
    // never stops at half height.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Keyed on sheetState, so expand() runs once when the state is first remembered, not on every
    // recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }
    HaloModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // Runs for a dismiss request such as a swipe or scrim tap; unlike Cancel, this
                // handler does not call sheetState.hide() itself before posting Dismissed.
                onIntent(PlanogramTaskRejectionComponent.Intent.Dismissed)
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        withNavBarPadding = true,
    ) {
        val focusManager = LocalFocusManager.current
        // remember keeps the same FocusRequester across recompositions, so the delayed
        // requestFocus below reaches the requester attached to the text field.
        val rejectionReasonFieldFocusRequester = remember { FocusRequester() }

        // Give the sheet a moment to appear before the keyboard is requested
        LaunchedEffect(Unit) {
            // KEYBOARD_OPEN_DELAY is 100 ms; Unit as key means this wait-then-focus runs once each
            // time the sheet content enters composition.
            delay(KEYBOARD_OPEN_DELAY)
            rejectionReasonFieldFocusRequester.requestFocus()
        }

        // navigationBarsPadding and imePadding push the column above the navigation bar and the
        // open keyboard, so the buttons stay visible while typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_task_planogram__state_reason),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        top = 0.dp,
                        bottom = HaloTheme.spacings.m8
                    )
            )
            // The field is controlled: text always comes from state.reason, and each keystroke is
            // only a request sent through ReasonChange.
            HaloTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8)
                        .focusRequester(rejectionReasonFieldFocusRequester),
                text = state.reason,
                onTextChange = { reason ->
                    onIntent(PlanogramTaskRejectionComponent.Intent.ReasonChange(reason))
                },
                placeholder = {
                    Text(text = stringResource(Res.string.features_task_planogram__state_reason))
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardActionButtonClick = KeyboardActionHandler {
                    // The Done key only clears focus, which closes the keyboard; it does not
                    // submit, so the reason is sent only by the confirm button.
                    focusManager.clearFocus()
                },
                lineLimits = TextFieldLineLimits.MultiLine(
                    maxHeightInLines = 5
                )
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight(1f) and a spacer sits between them, so the row splits
                // its width equally between Cancel and confirm.
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        coroutineScope.launch {
                            // Cancel clears focus, hides the sheet and then posts Dismissed.
                            sheetState.hide()
                            onIntent(PlanogramTaskRejectionComponent.Intent.Dismissed)
                        }
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.tm__dialog_cancel))
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                // The confirm button uses the error color while enabled and surfaceVariant while
                // disabled.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    enabled = state.reason.length in 1..1000,
                    colors = HaloPrimaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.error,
                        disabledContainerColor = HaloTheme.colors.surfaceVariant,
                    ),
                    onClick = {
                        focusManager.clearFocus()
                        coroutineScope.launch {
                            // hide() suspends until the sheet has finished hiding, so ReasonEnter
                            // is posted only after the sheet is gone; focus was cleared first so
                            // the keyboard closes alongside it.
                            sheetState.hide()
                            onIntent(PlanogramTaskRejectionComponent.Intent.ReasonEnter)
                        }
                    },
                ) {
                    Text(text = stringResource(Res.string.tm__dialog_ok))
                }
            }
        }
    }
}

/**
 * Delay in milliseconds between the sheet content appearing and the focus request on the reason
 * field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
