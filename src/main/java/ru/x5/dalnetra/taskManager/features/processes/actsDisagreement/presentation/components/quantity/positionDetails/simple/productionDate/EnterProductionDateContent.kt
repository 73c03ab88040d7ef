/*
 * Shows a modal bottom sheet where the user enters a production date, driven by the component's
 * MVI state and intents. The `Content` extension feeds the current `uiState` value and
 * `postIntent` into the sheet composable, which keeps no state of its own beyond the sheet and
 * coroutine scope. Each edit of the date field posts `ProductionDateChanged`. The close and
 * confirm buttons clear focus, animate the sheet hidden and only then post `Dismissed` or `Apply`.
 * Confirm is enabled only while the state holds a date.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__production_date
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__confirm_button

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Reads `uiState.value` inside `MviComponentContent`, so the sheet recomposes with each new state,
 * and passes `postIntent` by reference as the single intent sink.
 */
@Composable
internal fun EnterProductionDateComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(
        component = this,
    ) {
        EnterProductionDateBottomSheetContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
internal fun EnterProductionDateBottomSheetContent(
    state: EnterProductionDateComponent.State,
    onIntent: (EnterProductionDateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With partial expansion skipped, the sheet has no half-height stop, so it either shows its
    // full content or is hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the remembered sheet state, so the expand animation runs once when the sheet first
    // enters composition, not on every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    // A dismissal reported by the sheet itself posts `Dismissed` at once, without the explicit
    // `hide()` that the close button awaits first.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onIntent(EnterProductionDateComponent.Intent.Dismissed) },
        modifier = modifier,
    ) {
        // Read inside the sheet content so both buttons can drop focus from the date field before
        // the sheet starts hiding.
        val focusManager = LocalFocusManager.current

        // `imePadding` lifts the field and buttons above the on-screen keyboard, and
        // `navigationBarsPadding` keeps them clear of the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
            ) {
                Text(
                    text = stringResource(Res.string.features_acts_disagreement__production_date),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }

            // поле выбора даты
            DateTextField(
                headline = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                date = state.productionDate,
                labelText = stringResource(Res.string.features_acts_disagreement__production_date),
                onDateChange = { onIntent(EnterProductionDateComponent.Intent.ProductionDateChanged(it)) },
            )

            // Both buttons take weight 1f, so they split the row width equally on either side of
            // the spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
            ) {
                HaloSecondaryLargeButton(
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.Close,
                            contentDescription = null,
                        )
                    },
                    onClick = {
                        focusManager.clearFocus()

                        scope.launch {
                            // `hide()` suspends until the hide animation finishes, so `Dismissed`
                            // is posted only after the sheet has left the screen.
                            sheetState.hide()
                            onIntent(EnterProductionDateComponent.Intent.Dismissed)
                        }
                    },
                    modifier = Modifier.weight(1f),
                )

                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                // Enabled only when `productionDate` is non-null. For example, before any date is
                // entered the state holds null and the button stays disabled, so `Apply` cannot be
                // sent without a date.
                HaloPrimaryLargeButton(
                    content = {
                        Text(text = stringResource(Res.string.features_processes_acts_disagreement__confirm_button))
                    },
                    enabled = state.productionDate != null,
                    onClick = {
                        focusManager.clearFocus()

                        scope.launch {
                            sheetState.hide()
                            // As with closing, `Apply` is posted only after the sheet has finished
                            // hiding.
                            onIntent(EnterProductionDateComponent.Intent.Apply)
                        }
                    },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
