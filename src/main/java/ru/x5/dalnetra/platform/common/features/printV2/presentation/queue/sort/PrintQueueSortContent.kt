/*
 * Shows a modal bottom sheet where the user picks how the print queue is sorted. The component
 * extension connects the MVI component's state and intent posting to a stateless content function.
 * That function renders a title, one radio row for each PrintQueueSort value and a cancel/apply
 * button bar. Every user action becomes a PrintQueueSortComponent.Intent, and the highlighted row
 * always comes from state.currentSort, so the screen changes only when the component publishes new
 * state.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort

import androidx.compose.foundation.background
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
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_apply
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_default
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_scan_new
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_scan_old
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__sort_title
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Hands the State holder itself to the content instead of its value, so currentSort is read deeper
 * down and only the parts that use it recompose when it changes.
 */
@Composable
internal fun PrintQueueSortComponent.Content(
    modifier: Modifier,
) {
    MviComponentContent(this) {
        PrintQueueSortComponentContent(
            state = uiState,
            modifier = modifier,
            onIntent = this@Content::postIntent,
        )
    }
}

/**
 * Keeps no selection or sheet logic of its own: it gets the state holder and a callback, and turns
 * each click or dismiss into exactly one intent.
 */
@Composable
fun PrintQueueSortComponentContent(
    state: State<PrintQueueSortComponent.State>,
    modifier: Modifier = Modifier,
    onIntent: (PrintQueueSortComponent.Intent) -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop, so the expand call below
    // leaves it fully open.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Used only by onDismiss, which posts its intent from inside a launched coroutine.
    val scope = rememberCoroutineScope()

    // Opens the sheet fully as soon as it enters composition
    LaunchedEffect(bottomSheetState) {
        bottomSheetState.expand()
    }

    // A swipe or outside tap is reported as DismissBottomSheet, kept separate from the CancelClick
    // of the cancel button.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = { scope.launch { onIntent(PrintQueueSortComponent.Intent.DismissBottomSheet) } },
        modifier = modifier
            .fillMaxWidth()
            .testTag("PrintQueueSortContent_Sheet"),
    ) {
        // The buttons go in the Scaffold bottomBar so they stay pinned while the column scrolls,
        // and paddingValues keeps the list from sliding under them.
        Scaffold(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onAcceptClick = { onIntent(PrintQueueSortComponent.Intent.AcceptClick) },
                    onCancelClick = { onIntent(PrintQueueSortComponent.Intent.CancelClick) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            ) {
                Header()
                // state.value is read here, so a new currentSort recomposes the list and moves the
                // radio mark.
                SelectionList(
                    currentSort = state.value.currentSort,
                    onClick = { onIntent(PrintQueueSortComponent.Intent.SelectClick(it)) },
                )
            }
        }
    }
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(Res.string.features_print_v2_price_tags__sort_title),
            modifier = Modifier
                .testTag("PrintQueueSortContent_Title"),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
    }
}

/**
 * Builds one radio row per enum entry, in declaration order, and marks the entry equal to
 * currentSort. A click only reports the entry and changes nothing locally. For example, tapping
 * SCAN_TIME_ASC while DEFAULT is current sends SelectClick(SCAN_TIME_ASC), and that row turns
 * selected only once the state's currentSort becomes SCAN_TIME_ASC.
 */
@Composable
private fun SelectionList(currentSort: PrintQueueSort, onClick: (PrintQueueSort) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        PrintQueueSort.entries.forEach { paper ->
            HaloRadioButtonListSelect(
                onClick = { onClick(paper) },
                selected = paper == currentSort,
                modifier = Modifier
                    .testTag("PrintQueueSortContent_Option_${paper.name}"),
            ) {
                Text(
                    text = getTitle(paper),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so a new PrintQueueSort entry will not compile until it gets a
 * title here. It is composable because stringResource is.
 */
@Composable
private fun getTitle(paper: PrintQueueSort): String = when (paper) {
    PrintQueueSort.DEFAULT -> stringResource(Res.string.features_print_v2_price_tags__sort_default)
    // Descending scan time puts the newest scan first, which is why it maps to the scan_new
    // string.
    PrintQueueSort.SCAN_TIME_DESC -> stringResource(Res.string.features_print_v2_price_tags__sort_scan_new)
    PrintQueueSort.SCAN_TIME_ASC -> stringResource(Res.string.features_print_v2_price_tags__sort_scan_old)
}

/**
 * Both buttons take weight(1f), so they split the row evenly, with cancel on the left and apply on
 * the right.
 */
@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PrintQueueSortContent_CancelButton"),
        ) {
            Text(stringResource(Res.string.features_print_v2_price_tags__sort_cancel))
        }
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PrintQueueSortContent_ApplyButton"),
        ) {
            Text(stringResource(Res.string.features_print_v2_price_tags__sort_apply))
        }
    }
}

/**
 * Renders only the header, the list with DEFAULT selected and the buttons, with no sheet or
 * Scaffold around them and no-op callbacks.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        Column(modifier = Modifier.background(HaloTheme.colors.surface)) {
            Header()
            SelectionList(currentSort = PrintQueueSort.DEFAULT, onClick = {})
            ActionButtons(onAcceptClick = {}, onCancelClick = {})
        }
    }
}
