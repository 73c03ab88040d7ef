/*
 * Renders a modal bottom sheet where the user picks a product filter, driven by a component's
 * state and reporting every action back as an intent. The Content extension hands the component's
 * uiState and postIntent to a stateless content function. That function lays out a header with a
 * reset action, one radio option per UiDetailedFilter entry, and cancel and accept buttons. Both
 * the selected option and the reset button's visibility come from state.value.currentFilter. The
 * UI never changes that value itself; it only sends Toggle, ResetFilter, AcceptClick, CancelClick
 * or DismissBottomSheet and waits for new state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__filter_more_than_quantum
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__filter_title

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

/**
 * Binds the component to the stateless content: uiState and postIntent are passed through
 * unchanged, so the content function can also be driven by a preview or a test.
 */
@Composable
fun FilterProductBottomSheetComponent.Content(
    modifier: Modifier,
) {
    MviComponentContent {
        FilterProductBottomSheetComponentContent(
            state = uiState,
            modifier = modifier,
            onIntent = ::postIntent,
        )
    }
}

/**
 * State is received as a Compose State and read through value, so any change to currentFilter
 * recomposes the header and options.
 */
@Composable
fun FilterProductBottomSheetComponentContent(
    state: State<FilterProductBottomSheetComponent.State>,
    modifier: Modifier = Modifier,
    onIntent: (FilterProductBottomSheetComponent.Intent) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // A scope tied to this composition, needed because hide() is a suspending call and click
    // callbacks are not.
    val scope = rememberCoroutineScope()

    // Swiping the sheet away or tapping outside it sends DismissBottomSheet; remember(onIntent)
    // keeps the same lambda across recompositions until onIntent changes.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = remember(onIntent) {
            { onIntent(FilterProductBottomSheetComponent.Intent.DismissBottomSheet) }
        },
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Reset is offered only while some filter is selected; with currentFilter null the
            // button is hidden.
            FilterHeader(
                isResetVisible = state.value.currentFilter != null,
                onReset = remember(onIntent) {
                    { onIntent(FilterProductBottomSheetComponent.Intent.ResetFilter) }
                },
            )

            // A null currentFilter leaves every radio option unselected.
            FilterOptions(
                selectedType = state.value.currentFilter,
                onToggle = remember(onIntent) {
                    { type ->
                        onIntent(
                            FilterProductBottomSheetComponent.Intent.Toggle(
                                type,
                            ),
                        )
                    }
                },
            )

            ActionButtons(
                onAcceptClick = remember(onIntent) {
                    { onIntent(FilterProductBottomSheetComponent.Intent.AcceptClick) }
                },
                onCancelClick = remember(scope, bottomSheetState, onIntent) {
                    {
                        // The sheet is hidden first, then the cancel intent is sent
                        scope
                            .launch {
                                // hide() suspends until the sheet's hide animation ends, so the
                                // cancel intent is sent only after the sheet is off screen; if the
                                // scope is cancelled during the animation, the next line does not
                                // run.
                                bottomSheetState.hide()
                                onIntent(FilterProductBottomSheetComponent.Intent.CancelClick)
                            }
                    }
                },
            )
        }
    }
}

@Composable
private fun FilterHeader(
    isResetVisible: Boolean,
    onReset: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.local_inventory__filter_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        // Animates the reset button in and out when a filter is selected or cleared, rather than
        // making it appear abruptly.
        AnimatedVisibility(visible = isResetVisible) {
            HaloSecondarySmallButton(
                onClick = onReset,
                modifier = Modifier.testTag("FilterProductBottomSheetComponentContent_ResetButton"),
            ) {}
        }
    }
}

@Composable
private fun FilterOptions(
    selectedType: UiDetailedFilter?,
    onToggle: (UiDetailedFilter) -> Unit,
) {
    // Pairs each enum entry with its label resource. The when is exhaustive, so adding an entry to
    // UiDetailedFilter without a label here fails to compile. With the single entry shown, the
    // list is [MORE_THAN_QUANTUM to its filter string].
    val typeNames = UiDetailedFilter.entries.map { type ->
        type to when (type) {
            UiDetailedFilter.MORE_THAN_QUANTUM ->
                Res.string.local_inventory__filter_more_than_quantum
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row's click lambda is remembered per (onToggle, type). The test tag uses the
        // lowercased entry name; for example, MORE_THAN_QUANTUM gives
        // FilterProductBottomSheetComponentContent_Typemore_than_quantumButton.
        typeNames.forEach { (type, stringResource) ->
            HaloRadioButtonListSelect(
                onClick = remember(onToggle, type) {
                    { onToggle(type) }
                },
                selected = selectedType == type,
                modifier = Modifier.testTag(
                    "FilterProductBottomSheetComponentContent_Type${type.name.lowercase()}Button"
                ),
            ) {
                // The call resolves to the imported stringResource function, because the loop
                // value of the same name is a resource with no invoke operator.
                Text(
                    text = stringResource(stringResource),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
    }
}

@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // weight(1f) on both buttons splits the row width evenly, with cancel on the left and accept
    // on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // Cancel reuses the primary button but with container colours, so it reads as the lesser
        // action beside accept.
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("FilterProductBottomSheetComponentContent_CancelButton"),
            onClick = onCancelClick,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.primaryContainer,
                contentColor = HaloTheme.colors.onPrimaryContainer,
            ),
        ) {}
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("FilterProductBottomSheetComponentContent_AcceptButton"),
            onClick = onAcceptClick,
        ) {}
    }
}

/**
 * Previews the sheet with no filter chosen, so reset is hidden and no option is marked; the empty
 * onIntent ignores every click.
 */
@Preview
@Composable
private fun FilterProductBottomSheetComponentContentPreview() {
    HaloTheme {
        FilterProductBottomSheetComponentContent(
            state = remember { mutableStateOf(FilterProductBottomSheetComponent.State(currentFilter = null)) },
            onIntent = {},
        )
    }
}
