/*
 * Shows a modal bottom sheet where the user enters a production date and then applies or cancels
 * it. The component extension passes the current UI state and the component's intent poster into a
 * stateless sheet function. On entry the sheet expands fully and, after a short delay, moves focus
 * to the date field. Every date edit is sent back as an intent, so the field always shows the date
 * held in state. Both buttons clear focus and hide the sheet before posting Dismissed or Apply.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__apply_bottling_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__bottling_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel_bottling_date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Milliseconds passed to delay before the date field requests focus.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

@Composable
fun EnterProductionDateComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // The sheet gets the state value read at this composition and postIntent as its only
        // channel back to the component.
        EnterProductionDateBottomSheetContent(
            uiState.value,
            ::postIntent,
            modifier
        )
    }
}

@Composable
fun EnterProductionDateBottomSheetContent(
    state: EnterProductionDateComponent.State,
    onIntent: (intent: EnterProductionDateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // With skipPartiallyExpanded the sheet has no half-open stop, so it is either hidden or fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the remembered sheet state, this runs once when the sheet enters composition and
    // opens it fully.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            scope.launch {
                // A swipe-down or outside tap posts Dismissed without calling hide here, unlike
                // the two buttons below.
                onIntent(EnterProductionDateComponent.Intent.Dismissed)
            }
        },
        modifier = modifier
    ) {
        val focusManager = LocalFocusManager.current
        // remember keeps one FocusRequester across recompositions, so the modifier and the delayed
        // requestFocus use the same instance.
        val focusRequester = remember { FocusRequester() }
        // Focus the date field after a short delay so the keyboard opens
        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The date comes from state and each edit is posted as ProductionDateChanged, so the
            // component owns the value shown here.
            DateTextField(
                "",
                date = state.productionDate,
                labelText = stringResource(resource = Res.string.features_acceptance__bottling_date),
                onDateChange = {
                    onIntent(EnterProductionDateComponent.Intent.ProductionDateChanged(it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .focusRequester(focusRequester)
            )

            // Both buttons use weight 1f, so they split the row width equally around the spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            // hide suspends until the sheet has closed, and clearing focus
                            // beforehand dismisses the keyboard, so the component gets Dismissed
                            // only after the sheet is gone.
                            sheetState.hide()
                            onIntent(EnterProductionDateComponent.Intent.Dismissed)
                        }
                    },
                    content = { Text(text = stringResource(Res.string.features_acceptance__cancel_bottling_date)) },
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                // Enabled only when state holds a non-null date, so this button never sends Apply
                // while the date is still empty.
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            sheetState.hide()
                            // As with Cancel, Apply is posted only after hide returns.
                            onIntent(EnterProductionDateComponent.Intent.Apply)
                        }
                    },
                    content = { Text(text = stringResource(Res.string.features_acceptance__apply_bottling_date)) },
                    enabled = state.productionDate != null,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
