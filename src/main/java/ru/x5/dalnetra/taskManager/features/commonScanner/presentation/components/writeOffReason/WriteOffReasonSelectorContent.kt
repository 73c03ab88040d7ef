/*
 * Shows a modal bottom sheet where the user picks one write-off reason from the component's state
 * and then applies or cancels. The public Content extension reads the component's current state
 * and forwards user actions to it through postIntent. The private composables only render what
 * they are given and report clicks upward. Choosing a row posts ReasonSelected, and the
 * component's updated state drives which row looks selected and whether Apply is enabled. Apply
 * hides the sheet first and then posts Apply, while Cancel or a dismiss gesture posts Dismissed.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__write_off_reason
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__write_off_reasons_empty

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent.Intent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent.State
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason

@Composable
fun WriteOffReasonSelectorComponent.Content(
    modifier: Modifier = Modifier,
) = MviComponentContent(this) {
    // The state is read on each recomposition and passed down as a plain value, so the inner
    // composables never touch the component directly.
    val state = uiState.value
    WriteOffReasonSelectorContent(
        uiState = state,
        onIntent = this@Content::postIntent,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WriteOffReasonSelectorContent(
    uiState: State,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Skipping the partially expanded step means the sheet only moves between hidden and fully
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutine = rememberCoroutineScope()
    // Keyed on the remembered sheet state, so the effect runs once while that state lives and
    // animates the sheet open when it first appears.
    LaunchedEffect(sheetState) { sheetState.expand() }
    
    // A dismiss gesture posts the same Dismissed intent as the Cancel button.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = { onIntent(Intent.Dismissed) },
        modifier = modifier.fillMaxWidth()
    ) {
        Scaffold(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    applyEnabled = uiState.selectedReason != null,
                    onApplyClick = {
                        coroutine.launch {
                            // hide suspends until the closing animation ends, so Apply is posted
                            // only after the sheet has closed. If the coroutine is cancelled
                            // during the animation, Apply is not posted.
                            sheetState.hide()
                            onIntent(Intent.Apply)
                        }
                    },
                    onCancelClick = { onIntent(Intent.Dismissed) },
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10)
            ) {
                Text(
                    text = stringResource(Res.string.common_scanner__write_off_reason),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleLarge
                )
                // With an empty list only a message is shown and no rows can be chosen.
                if (uiState.reasons.isEmpty()) {
                    Text(
                        text = stringResource(
                            Res.string.common_scanner__write_off_reasons_empty,
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyLarge,
                    )
                } else {
                    // The component's state holds the selection, so a click takes effect only when
                    // the component's state changes.
                    ReasonButtons(
                        reasons = uiState.reasons,
                        selectedReason = uiState.selectedReason,
                        onReasonClick = { onIntent(Intent.ReasonSelected(it)) },
                    )
                }
            }
        }
    }
}

@Composable
private fun ReasonButtons(
    reasons: List<UiWriteOffReason>,
    selectedReason: UiWriteOffReason?,
    onReasonClick: (UiWriteOffReason) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // A row is marked selected when the reason equals selectedReason, so a null selection
        // marks no row.
        reasons.forEach { reason ->
            HaloRadioButtonListSelect(
                onClick = { onReasonClick(reason) },
                selected = reason == selectedReason,
            ) {
                // The label joins code and name with a comma, so a reason with code A1 and name
                // Damaged reads "A1, Damaged".
                Text(
                    text = "${reason.code}, ${reason.name}",
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium
                )
            }
        }
    }
}

@Composable
private fun ActionButtons(
    applyEnabled: Boolean,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Both buttons take weight 1f, so they split the row's width equally.
    Row(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Cancel posts Dismissed straight away, without the hide animation that Apply waits for.
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = "Отмена")
        }

        // While applyEnabled is false, which happens when no reason is selected, the button
        // ignores clicks.
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier = Modifier.weight(1f),
            enabled = applyEnabled,
        ) {
            Text(text = "Применить")
        }
    }
}
