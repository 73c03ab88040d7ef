/*
 * Shows a modal bottom sheet where the user chooses a manual local inventory type from radio rows,
 * then confirms or cancels. The public Content extension reads the component's current state
 * inside MviComponentContent. It passes that state and postIntent to a private composable that
 * owns the sheet state. Each user action is posted back as an Intent instead of changing anything
 * locally, so what is shown changes only when the component produces a new State. The confirm
 * button is enabled only while some item is checked. Cancel animates the sheet closed before
 * posting its intent, while the sheet's onDismiss callback posts Dismiss at once.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_cancel
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_category_option
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_category_option_description
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_confirm
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_list_option
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_list_option_description
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_title

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiLocalInventorySelection
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType

/**
 * Entry point that binds the component to the stateless content. It reads uiState.value and passes
 * postIntent as a function reference, so the private composables below never touch the component
 * type itself.
 */
@Composable
fun SelectionBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        val state = uiState.value
        SelectionBottomSheetComponentContent(
            state = state,
            modifier = modifier,
            postIntent = ::postIntent,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionBottomSheetComponentContent(
    state: State,
    modifier: Modifier = Modifier,
    postIntent: (Intent) -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet is either fully expanded or hidden and
    // never rests at a half-height position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to this composition and is used only to run the suspending hide() call
    // from the cancel click.
    val coroutineScope = rememberCoroutineScope()

    // withNavBarPadding is false here, and the inner column applies systemBarsPadding itself.
    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = false,
        onDismiss = {
            postIntent(Intent.Dismiss)
        },
        modifier = modifier,
    ) {
        // Each callback maps a UI event to exactly one intent. The option click carries the
        // clicked type, while confirm and cancel carry no data.
        SelectionBottomSheet(
            state = state,
            onToggleClick = {
                postIntent(Intent.OptionClicked(it))
            },
            onConfirmClick = {
                postIntent(Intent.ConfirmClicked)
            },
            onCancelClick = {
                // Hide the sheet with its animation before reporting the cancel
                coroutineScope.launch {
                    // hide() suspends until the closing animation finishes, so CancelClicked is
                    // posted only after the sheet is out of view. If the scope is cancelled first
                    // because this content left the composition, the launched block stops and no
                    // cancel intent is posted.
                    sheetState.hide()
                    postIntent(Intent.CancelClicked)
                }
            },
        )
    }
}

@Composable
private fun SelectionBottomSheet(
    state: State,
    onToggleClick: (UiManualLocalInventoryType) -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The modifiers apply in order: horizontal m8 padding, then the system bar insets, then an
    // extra m6 at the bottom on top of the inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .systemBarsPadding()
            .padding(bottom = HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(
                resource = Res.string.features_local_inventory_schedule__selection_bottom_sheet_title,
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws one row per state item in list order. A row shows item.checked from state and
            // only reports item.type on click, so a tap changes the radio mark only after the
            // component emits an updated State.
            state.items.forEach { item ->
                HaloRadioButtonListSelect(
                    selected = item.checked,
                    titleContent = {
                        Text(
                            text = stringResource(getTitleRes(item.type)),
                        )
                    },
                    subtitleContent = {
                        Text(
                            text = stringResource(getSubtitleRes(item.type)),
                        )
                    },
                    onClick = {
                        onToggleClick(item.type)
                    },
                )
            }
        }
        // any returns true as soon as one item is checked. For an empty list it returns false, so
        // confirm stays disabled. For example, with CATEGORY unchecked and REASON checked the
        // result is true.
        ActionButtons(
            continueEnabled = state.items.any { it.checked },
            onConfirmClick = onConfirmClick,
            onCancelClick = onCancelClick,
        )
    }
}

@Composable
private fun ActionButtons(
    continueEnabled: Boolean,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Both buttons use weight(1F), so they split the row width equally after the m2 gap between
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // Cancel gets primary-container colors so it looks different from confirm, which keeps the
        // default button colors.
        HaloPrimaryLargeButton(
            onClick = onCancelClick,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.primaryContainer,
                contentColor = HaloTheme.colors.onPrimaryContainer,
            ),
            modifier = Modifier.weight(1F),
        ) {
            Text(
                text = stringResource(
                    resource = Res.string.features_local_inventory_schedule__selection_bottom_sheet_cancel,
                ),
            )
        }
        // This is the only button that can be disabled; cancel is always clickable.
        HaloPrimaryLargeButton(
            onClick = onConfirmClick,
            enabled = continueEnabled,
            modifier = Modifier.weight(1F),
        ) {
            Text(
                text = stringResource(
                    resource = Res.string.features_local_inventory_schedule__selection_bottom_sheet_confirm,
                ),
            )
        }
    }
}

/**
 * The when is used as a return expression and has no else branch, so it must cover every enum
 * entry. Adding a new UiManualLocalInventoryType will not compile until it is mapped here and in
 * getSubtitleRes.
 */
private fun getTitleRes(type: UiManualLocalInventoryType): StringResource {
    return when (type) {
        UiManualLocalInventoryType.CATEGORY ->
            Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option

        UiManualLocalInventoryType.REASON ->
            Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option
    }
}

/**
 * Subtitle counterpart of getTitleRes. REASON maps to the resources named list_option, just as it
 * does for the title.
 */
private fun getSubtitleRes(type: UiManualLocalInventoryType): StringResource {
    return when (type) {
        UiManualLocalInventoryType.CATEGORY ->
            Res.string.features_local_inventory_schedule__selection_bottom_sheet_category_option_description

        UiManualLocalInventoryType.REASON ->
            Res.string.features_local_inventory_schedule__selection_bottom_sheet_list_option_description
    }
}

@Preview
@Composable
private fun SelectionBottomSheetComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // The preview renders only the inner SelectionBottomSheet, without the modal sheet or a
        // component, using no-op callbacks. It builds one unchecked item per enum entry, so the
        // confirm button appears disabled.
        SelectionBottomSheet(
            state = State(
                items = UiManualLocalInventoryType.entries.map { type ->
                    UiLocalInventorySelection(
                        type = type,
                        checked = false,
                    )
                }.toPersistentList(),
            ),
            onToggleClick = {},
            onConfirmClick = {},
            onCancelClick = {},
        )
    }
}
