/*
 * Shows a modal bottom sheet where the user picks write-off reasons for a position, and turns
 * every tap into an intent for PositionReasonComponent. The component extension reads the current
 * state and passes it, with the component's postIntent, to the stateless PositionReasonContent.
 * PositionReasonContent expands the sheet as soon as it appears and stacks a title, the reason
 * list and a cancel/accept bar. ReasonButtons shows checkboxes or radio buttons depending on
 * isMultiSelect. It marks a row as chosen only when its reason is in selectedReasons, so the
 * component alone decides how a tap changes the selection.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_reason_write_off

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.locators.WriteOffPositionLocators

@Composable
fun PositionReasonComponent.Content(
    modifier: Modifier = Modifier
) = MviComponentContent(component = this) {
    // This reads the current snapshot each time the block composes, so the stateless content below
    // always gets the latest state.
    val state = uiState.value
    
    PositionReasonContent(
        state = state,
        modifier = modifier,
        onIntent = remember(this@Content) { this@Content::postIntent }
    )
}

@Composable
internal fun PositionReasonContent(
    state: PositionReasonComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (PositionReasonComponent.Intent) -> Unit
) {
    // Создаем состояние нижней полосы
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is only used by onDismiss below to post the dismiss intent.
    val scope = rememberCoroutineScope()
    
    // Автоматически раскрываем нижнюю полосу при появлении
    LaunchedEffect(sheetState) {
        // expand() suspends until the animation ends, so it runs inside an effect. Keying the
        // effect on the remembered sheetState starts it once per sheet rather than on every
        // recomposition. With skipPartiallyExpanded set, the sheet opens straight to its full
        // height.
        sheetState.expand()
    }
    
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = {
            scope.launch {
                // Dismissing only reports the intent. Whether the sheet actually leaves the screen
                // depends on how the component reacts.
                onIntent(PositionReasonComponent.Intent.DismissBottomSheet)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag("PositionReasonContent_BottomSheet")
    ) {
        // The Scaffold pins the buttons below the list. Its paddings are applied to the column so
        // the last reasons are not hidden under the bar when the list scrolls.
        Scaffold(
            modifier = Modifier.padding(all = HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(PositionReasonComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(PositionReasonComponent.Intent.CancelClick) }
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                horizontalAlignment = Alignment.Start
            ) {

                Header()


                // Кнопки выбора причин списания
                ReasonButtons(
                    selectedReasons = state.selectedReasons,
                    reasons = state.reasons,
                    isMultiSelect = state.isMultiSelect,
                    onReasonClick = { reason ->
                        onIntent(PositionReasonComponent.Intent.ReasonClick(reason))
                    },
                )
            }
        }

    }
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(Res.string.features_write_off_v2__position_reason_write_off),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
    }
}

/**
 * Stateless list. The caller owns both the set of selected reasons and how a click changes it, and
 * this function only reports the clicked reason.
 */
@Composable
fun ReasonButtons(
    selectedReasons: Set<WriteOffReason>,
    reasons: List<WriteOffReason>,
    isMultiSelect: Boolean,
    modifier: Modifier = Modifier,
    onReasonClick: (WriteOffReason) -> Unit,
) {
    // Each reason is paired with its label "code, name". For example, code 12 with name "Damaged"
    // is shown as "12, Damaged". The list order of reasons is kept.
    val reasonNames = reasons.map { reason ->
        buildString {
            append(reason.code)
            append(", ")
            append(reason.name)
        } to reason
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("PositionReasonContent_ReasonList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's test tag is built from reason.code, so two reasons with the same code would
        // get the same tag.
        reasonNames.forEach { (name, reason) ->
            if (isMultiSelect) {
                // onCheckedChange ignores the new checked value and only passes the reason. The
                // box stays unchecked until the component adds that reason to selectedReasons.
                HaloCheckboxListSelect(
                    modifier = Modifier.testTag(
                        WriteOffPositionLocators.ReasonBottomSheet.reasonOption(
                            reason.code
                        )
                    ),
                    onCheckedChange = { onReasonClick(reason) },
                    checked = selectedReasons.contains(reason)
                ) {
                    Text(
                        text = name,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                }
            } else {
                // Nothing here enforces a single choice. The radio looks selected whenever its
                // reason is in selectedReasons, so the component must keep at most one reason
                // there in this mode.
                HaloRadioButtonListSelect(
                    modifier = Modifier.testTag(
                        WriteOffPositionLocators.ReasonBottomSheet.reasonOption(
                            reason.code
                        )
                    ),
                    onClick = { onReasonClick(reason) },
                    selected = selectedReasons.contains(reason)
                ) {
                    Text(
                        text = name,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                }
            }
        }

    }
}

/**
 * Bottom bar with Cancel on the left and Accept on the right. Each button only calls the callback
 * it was given.
 */
@Composable
private fun ActionButtons(onAcceptClick: () -> Unit, onCancelClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the row into two equal halves, whatever the length of
        // their labels.
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PositionReasonContent_CancelButton")
        ) {
            Text(text = stringResource(Res.string.features_write_off_v2__cancel))
        }
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PositionReasonContent_AcceptButton")
        ) {
            Text(text = stringResource(Res.string.features_write_off_v2__accept))
        }
    }
}

@Composable
private fun PositionReasonContentMultiPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        
    }
}

@Composable
private fun PositionReasonContentSinglePreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        
    }
}
