/*
 * Renders a modal bottom sheet where the user picks one reason from a list, driven entirely by the
 * component's State and reporting user actions back as Intent values. The component-bound Content
 * reads the current state and forwards it, with the component's postIntent, to the stateless
 * ReasonSelectBottomSheetComponentContent. That function switches with a crossfade between a
 * shimmer placeholder, an error banner with retry, and the radio list of reasons, and keeps Cancel
 * and Accept buttons below. Button clicks launch coroutines from a remembered scope so the
 * sheet-hiding helpers can run before the matching intent is handled.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.ui.unit.dp

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_by_list_select_reason_title
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__create_task_select_button
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__selection_bottom_sheet_cancel
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__reason_select_sheet_custom_option_description

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

@Composable
internal fun ReasonSelectBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    // BaseComponentContent supplies the component scope, so uiState is read here and each new
    // state value recomposes the stateless content below.
    BaseComponentContent(component = this) {
        val state = uiState.value
        // The stateless overload takes state and a callback instead of the component, which is
        // what lets the preview at the end drive it with a fixed state and a no-op handler.
        ReasonSelectBottomSheetComponentContent(state, modifier, this@Content::postIntent)
    }
}

@Composable
fun ReasonSelectBottomSheetComponentContent(
    state: ReasonSelectBottomSheetComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (ReasonSelectBottomSheetComponent.Intent) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop and is either fully expanded
    // or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The scope is tied to this composition, so coroutines launched from the button clicks are
    // cancelled if the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Dismissing the sheet by gesture or outside tap only sends DismissBottomSheet; the component
    // decides what happens next.
    HaloModalBottomSheet(
        sheetState,
        false,
        onDismiss = { onIntent(ReasonSelectBottomSheetComponent.Intent.DismissBottomSheet) },
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all height left over after the buttons, and
            // verticalScroll lets a long reason list scroll inside it while the buttons stay
            // pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .systemBarsPadding()
                    .padding(bottom = HaloTheme.spacings.m8)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__create_by_list_select_reason_title),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleLarge,
                )

                // Crossfade animates whenever the state value changes, so selecting a reason,
                // which yields a new Content state, also passes through it; the lambda parameter
                // shadows the outer state with the value being shown.
                Crossfade(state) { state ->
                    when (state) {
                        is State.Loading -> ShimmerGroup()

                        is State.Error -> ErrorBanner(
                            message = state.name.message ?: "",
                            onRefresh = { onIntent(ReasonSelectBottomSheetComponent.Intent.Refresh) }
                        )

                        is State.Content -> TypeButtons(
                            reasons = state.listReason,
                            onTypeClick = { type ->
                                onIntent(
                                    ReasonSelectBottomSheetComponent.Intent.TypeClick(
                                        type
                                    )
                                )
                            },
                        )
                    }
                }
            }
            // Accept is enabled only once reasons are loaded and one is selected. During Loading or
            // Error it stays disabled, while Cancel is always available.
            ActionButtons(
                acceptEnabled = state is State.Content && state.hasSelectedReason,
                onAcceptClick = {
                    coroutineScope.launch {
                        // Accept and Cancel both run in a launched coroutine and pass the sheet
                        // state together with onIntent, so the helper decides when to emit the
                        // intent relative to the sheet animation.
                        hideSheetThenAccept(
                            sheetState,
                            onIntent
                        )
                    }
                },
                onCancelClick = {
                    coroutineScope.launch {
                        hideSheetThenCancel(
                            sheetState,
                            onIntent
                        )
                    }
                }
            )
        }
    }
}

/**
 * Draws one radio row per reason. Selection is not kept here: each row shows reason.isSelected, so
 * a click only sends the chosen reason upward and the row changes once a new state arrives.
 */
@Composable
fun TypeButtons(
    reasons: List<UiReason>,
    modifier: Modifier = Modifier,
    onTypeClick: (UiReason) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws no rows, leaving only the title above; Accept then stays disabled
        // unless the state reports a selected reason.
        reasons.forEach { reason ->
            HaloRadioButtonListSelect(
                onClick = { onTypeClick(reason) },
                selected = reason.isSelected,
                modifier = Modifier,
                titleContent = {
                    Text(
                        text = reason.name,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                },
                subtitleContent = {
                    if (reason.isFreeText) {
                        // Only free-text reasons get this extra description line; other rows have
                        // an empty subtitle slot.
                        Text(
                            text = stringResource(Res.string.features_local_inventory_schedule__reason_select_sheet_custom_option_description),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMediumCompact,
                        )
                    }
                }

            )
        }
    }
}

/**
 * Places Cancel on the left and Accept on the right, each with weight 1 so they split the row
 * width equally.
 */
@Composable
private fun ActionButtons(
    acceptEnabled: Boolean,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Cancel uses the container colour pair instead of the default primary colours, which sets
        // it apart from Accept, and it has no enabled flag so it can always be pressed.
        HaloPrimaryLargeButton(
            onClick = onCancelClick,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.primaryContainer,
                contentColor = HaloTheme.colors.onPrimaryContainer
            ),
            content = {
                Text(
                    text = stringResource(Res.string.features_local_inventory_schedule__selection_bottom_sheet_cancel),
                    color = HaloTheme.colors.onPrimaryContainer
                )
            },
            modifier = Modifier.weight(1f)
        )


        // Accept is the only control gated by acceptEnabled, which the caller computes from the
        // state.
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            enabled = acceptEnabled,
            content = { Text(text = stringResource(Res.string.features_local_inventory_schedule__create_task_select_button)) },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Placeholder shown while reasons load, built from the same radio row component so its height and
 * spacing match the real list.
 */
@Composable
fun ShimmerGroup(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // Five fixed rows are drawn whatever the eventual number of reasons; clicks are no-ops and
        // none are selected.
        repeat(5) {
            HaloRadioButtonListSelect(
                onClick = {},
                selected = false,
                modifier = Modifier,
                titleContent = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Within the title row the two boxes split the width by weight 1 to 0.7,
                        // so the first takes 1/1.7, about 59 percent, and the second about 41
                        // percent; only the first has rounded corners.
                        HaloAnimatedShimmerBox(
                            modifier = Modifier.weight(1f).height(22.dp).clip(RoundedCornerShape(6.dp))
                        )
                        HaloAnimatedShimmerBox(
                            modifier = Modifier.height(16.dp).weight(0.7f)
                        )
                    }
                }
            )
        }
    }
}

/**
 * Thin wrapper that maps the message and retry callback onto the design system error state.
 */
@Composable
fun ErrorBanner(
    message: String,
    onRefresh: () -> Unit
) {
    HaloErrorState(
        text = message,
        onButtonClick = onRefresh
    )
}

/**
 * Preview renders the loaded state with three reasons, the last being a free-text option.
 */
@Preview
@Composable
private fun ReasonSelectBottomSheetComponentContentPreview() {
    HaloTheme {
        // hasSelectedReason is set to true to match the first reason being selected, so the
        // preview shows the Accept button enabled.
        val state = State.Content(
            listReason = listOf(
                UiReason(type = "1", name = "Причина 1", isFreeText = false, isSelected = true),
                UiReason(type = "2", name = "Причина 2", isFreeText = false, isSelected = false),
                UiReason(
                    type = "3",
                    name = "Свой вариант",
                    isSelected = false,
                    isFreeText = true
                ),
            ),
            hasSelectedReason = true,
        )

        ReasonSelectBottomSheetComponentContent(
            state = state,
            onIntent = {}
        )
    }
}
