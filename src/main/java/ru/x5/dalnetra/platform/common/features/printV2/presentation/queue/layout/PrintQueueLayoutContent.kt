/*
 * Shows a modal bottom sheet where the user picks one print layout from a list and then applies or
 * cancels the choice. The Content extension reads the component's state through
 * MviComponentContent and passes its postIntent as the single callback.
 * PrintQueueSortComponentContent builds the sheet from that state. Row clicks, Apply, Cancel and
 * dismissal each post their own Intent and change nothing locally, so the component decides what
 * the new state is and when the sheet goes away. Preview draws the same structure with fixed
 * sample layouts and empty callbacks.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__apply
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__choose_type
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PrintQueueLayoutComponent.Content(
    modifier: Modifier
) {
    MviComponentContent(this) {
        val uiState = this.uiState
        // The bound reference is remembered with the component as its key, so onIntent keeps the
        // same identity across recompositions. The remembered lambdas below, which are keyed on
        // onIntent, are therefore not rebuilt each time. A different component instance produces a
        // new reference.
        val onIntent = remember(this@Content) { this@Content::postIntent }
        PrintQueueSortComponentContent(uiState, modifier, onIntent)
    }
}

@Composable
fun PrintQueueSortComponentContent(
    state: State<PrintQueueLayoutComponent.State>,
    modifier: Modifier = Modifier,
    onIntent: (PrintQueueLayoutComponent.Intent) -> Unit
) {
    // With skipPartiallyExpanded set to true the sheet has no half-open stop, so it is either
    // hidden or fully expanded. This matches the expand call below.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Open the sheet fully as soon as it enters the composition
    LaunchedEffect(bottomSheetState) {
        // The effect is keyed on the remembered sheet state, so it runs once for that state and
        // not on every recomposition. It is needed because expand is a suspend call.
        bottomSheetState.expand()
    }
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = {
            scope.launch {
                // Dismissal only posts DismissBottomSheet and never hides the sheet here. The post
                // runs in a coroutine from the composition-bound scope, so it is tied to this
                // composable staying in the composition.
                onIntent(PrintQueueLayoutComponent.Intent.DismissBottomSheet)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag("PrintQueueLayoutContent_Sheet")
    ) {
        // Because ActionButtons sit in the bottomBar slot, they stay pinned while the column above
        // them scrolls. Applying the supplied paddings to that column keeps the last rows from
        // sliding under the buttons.
        Scaffold(
            bottomBar = {
                val onAccept = remember(onIntent) {
                    { onIntent(PrintQueueLayoutComponent.Intent.AcceptClick) }
                }
                val onCancel = remember(onIntent) {
                    { onIntent(PrintQueueLayoutComponent.Intent.CancelClick) }
                }
                ActionButtons(
                    onAcceptClick = onAccept,
                    onCancelClick = onCancel,
                )
            },
            containerColor = HaloTheme.colors.surface,
            modifier = Modifier.padding(HaloTheme.spacings.m8)
        ) { paddings ->
            Column(
                modifier = Modifier
                    .padding(paddings)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                horizontalAlignment = Alignment.Start
            ) {
                Header()
                // Both values are read from state.value inside the Scaffold content. A change to
                // the layout list or the current layout therefore recomposes this content and does
                // not re-run the sheet setup.
                val currentLayout = state.value.currentLayout
                val layouts = state.value.layouts
                val onSelect = remember(onIntent) {
                    { layout: Layout -> onIntent(PrintQueueLayoutComponent.Intent.SelectClick(layout)) }
                }
                SelectionList(
                    currentLayout = currentLayout,
                    layouts = layouts,
                    onClick = onSelect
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
            text = stringResource(Res.string.features_print_v2_price_tags__choose_type),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            modifier = Modifier.testTag("PrintQueueLayoutContent_Title")
        )
    }
}

@Composable
private fun SelectionList(
    currentLayout: Layout,
    layouts: List<Layout>,
    onClick: (Layout) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list renders an empty column. A currentLayout whose type matches no entry
        // leaves every radio button unselected.
        layouts.forEach { layout ->
            val tag = "PrintQueueLayoutContent_Option_${layout.type}"
            // This remember call is positional inside forEach and keyed on both onClick and
            // layout. If the layout at a given position changes, for example after a reorder, the
            // click lambda is rebuilt for the new layout instead of keeping the old one.
            val onSelect = remember(onClick, layout) { { onClick(layout) } }
            // Selection compares only type, so two entries with the same type would both show as
            // selected and share one test tag. The title shows layout.name, or the type string
            // when name is null.
            HaloRadioButtonListSelect(
                selected = layout.type == currentLayout.type,
                onClick = onSelect,
                modifier = Modifier.testTag(tag),
                titleContent = {
                    Text(
                        text = layout.name ?: layout.type,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium
                    )
                }
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // The sample's current layout has type Small, which matches the first entry, so the first
    // radio button appears selected and the A7 entry does not. Unlike the real content, this
    // column has no vertical scroll and no navigation bar padding.
    HaloTheme {
        HaloModalBottomSheet(
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            withNavBarPadding = false,
            onDismiss = {},
            modifier = Modifier.fillMaxWidth()
        ) {
            Scaffold(
                bottomBar = {
                    ActionButtons(
                        onAcceptClick = {}, onCancelClick = {}
                    )
                },
                containerColor = HaloTheme.colors.surface,
                modifier = Modifier.padding(HaloTheme.spacings.m8)
            ) { paddings ->
                Column(
                    modifier = Modifier
                        .padding(paddings),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                    horizontalAlignment = Alignment.Start
                ) {
                    Header()
                    SelectionList(
                        currentLayout = Layout(name = "Short name 1,5x4", type = "Small"),
                        layouts = listOf(
                            Layout(name = "Short name 1,5x4", type = "Small"),
                            Layout(name = "Full name 2,5x5", type = "A7")
                        ),
                        onClick = {}
                    )
                }
            }
        }
    }
}

@Composable
private fun ActionButtons(
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Both buttons get weight 1f, so they split whatever width is left after the spacing into two
    // equal halves. Cancel comes first and therefore sits on the start side, with Apply on the end
    // side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PrintQueueLayoutContent_CancelButton"),
        ) {
            Text(
                text = stringResource(Res.string.features_print_v2_price_tags__cancel),
                color = HaloTheme.colors.onPrimaryContainer,
            )
        }

        // The Apply button calls onAcceptClick, which in the real content posts AcceptClick.
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier
                .weight(1f)
                .testTag("PrintQueueLayoutContent_ApplyButton"),
        ) {
            Text(
                text = stringResource(Res.string.features_print_v2_price_tags__apply),
                color = HaloTheme.colors.onPrimary,
            )
        }
    }
}
