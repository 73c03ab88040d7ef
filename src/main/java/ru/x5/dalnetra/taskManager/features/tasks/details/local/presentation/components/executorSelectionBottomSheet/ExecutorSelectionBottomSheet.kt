/*
 * Draws the sheet in which the user picks who carries out a task: keep the current executor, do it
 * themselves, or open an employee list. The composables hold no state of their own. They read the
 * chosen option and the optional current executor from ExecutorSelectionBottomSheetState and send
 * every tap out through callbacks, so a radio only changes once the caller updates that state.
 * ExecutorSelectionBottomSheet puts the content inside the design-system modal sheet. The content
 * composable can also be drawn on its own, as the previews do.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.apply
import evmebex.features.tasks.details.local.presentation.generated.resources.cancel
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_executor_choose
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_executor_list_choose_employee
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_executor_list_do_by_yourself

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Outer entry point. The caller owns sheetState, so the caller opens and hides the sheet.
 * onDismissRequest is passed to the modal sheet and is kept apart from onCancelClick, which only
 * fires from the Cancel button. Any other behaviour is left to the content composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExecutorSelectionBottomSheet(
    state: ExecutorSelectionBottomSheetState,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onOptionSelect: (ExecutorSelectionOption) -> Unit,
    onChooseFromListClick: () -> Unit,
    onCancelClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        ExecutorSelectionBottomSheetContent(
            state = state,
            onOptionSelect = onOptionSelect,
            onChooseFromListClick = onChooseFromListClick,
            onCancelClick = onCancelClick,
            onApplyClick = onApplyClick,
        )
    }
}

/**
 * Public and free of SheetState, so previews and other hosts can draw the options and buttons
 * without a modal sheet.
 */
@Composable
fun ExecutorSelectionBottomSheetContent(
    state: ExecutorSelectionBottomSheetState,
    onOptionSelect: (ExecutorSelectionOption) -> Unit,
    onChooseFromListClick: () -> Unit,
    onCancelClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
    ) {
        Text(
            text = stringResource(Res.string.local_inventory_executor_choose),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))

        // The "keep current" option is offered only when an executor is already assigned
        state.currentExecutor?.let { executor ->
            ExecutorRadioCard(
                title = executor.fullName,
                selected = state.selectedOption == ExecutorSelectionOption.KEEP_CURRENT,
                onClick = { onOptionSelect(ExecutorSelectionOption.KEEP_CURRENT) },
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }

        // The self option is always shown. If selectedOption is KEEP_CURRENT while currentExecutor
        // is null, the keep-current card is missing, so no radio on screen appears selected.
        ExecutorRadioCard(
            title = stringResource(Res.string.local_inventory_executor_list_do_by_yourself),
            selected = state.selectedOption == ExecutorSelectionOption.SELF,
            onClick = { onOptionSelect(ExecutorSelectionOption.SELF) },
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

        // Unlike the radio cards, this one has no selected state. It only calls
        // onChooseFromListClick, and the caller shows the list and applies the result.
        ExecutorActionCard(
            title = stringResource(Res.string.local_inventory_executor_list_choose_employee),
            onClick = onChooseFromListClick,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // The two buttons both have weight 1f, so they split the row width equally after the m2
        // gap. onApplyClick takes no argument, so the caller has to read the chosen option from
        // its own state.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = androidx.compose.ui.Alignment.Top,
        ) {
            HaloTertiaryLargeButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ExecutorSelectionComponentContent_CancelCard"),
                content = {
                    Text(text = stringResource(Res.string.cancel))
                },
            )
            HaloPrimaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ExecutorSelectionComponentContent_ApplyCard"),
                content = {
                    Text(text = stringResource(Res.string.apply))
                },
            )
        }
    }
}

/**
 * A titled card with a trailing radio button. The row and the radio button get the same onClick,
 * so tapping anywhere on the card selects its option. Both radio cards use the same test tag, so
 * when a current executor is present a lookup by that tag matches two nodes.
 */
@Composable
private fun ExecutorRadioCard(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .testTag("ExecutorSelectionComponentContent_ExecutorRadioCard")
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // Kept to a single line with an ellipsis, so a long executor name cannot push the radio
        // button out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))
        HaloRadioButton(
            selected = selected,
            onClick = onClick,
        )
    }
}

/**
 * Uses the same card look as ExecutorRadioCard, but ends in a chevron instead of a radio button
 * and has no selected state. Its title has no line limit, so it wraps rather than being cut off.
 */
@Composable
private fun ExecutorActionCard(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .testTag("ExecutorSelectionComponentContent_ChooseCard")
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        Icon(
            imageVector = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Preview with an assigned executor and SELF selected: both radio cards are drawn, and only the
 * second one is checked. The executor's id is null, which the type allows.
 */
@Composable
@Preview
private fun ExecutorSelectionBottomSheetPreview() {
    HaloTheme {
        ExecutorSelectionBottomSheetContent(
            state = ExecutorSelectionBottomSheetState(
                currentExecutor = ExecutorSelectionCurrentExecutor(
                    id = null,
                    fullName = "Иванов Иван Иванович",
                ),
                selectedOption = ExecutorSelectionOption.SELF,
            ),
            onOptionSelect = {},
            onChooseFromListClick = {},
            onCancelClick = {},
            onApplyClick = {},
        )
    }
}

/**
 * Builds the state purely from its default arguments, so those defaults decide whether the
 * keep-current card and any checked radio appear.
 */
@Composable
@Preview
private fun ExecutorSelectionBottomSheetWithoutExecutorPreview() {
    HaloTheme {
        ExecutorSelectionBottomSheetContent(
            state = ExecutorSelectionBottomSheetState(),
            onOptionSelect = {},
            onChooseFromListClick = {},
            onCancelClick = {},
            onApplyClick = {},
        )
    }
}
