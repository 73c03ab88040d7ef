/*
 * Shows a full-height modal sheet for picking one block, week or cluster, and draws it only while
 * the given state says it is visible. The public composable picks the item list and the
 * checked-row rule from the runtime type of the state. It then hands both to one generic list
 * builder, which draws an optional title, the rows and an Apply button. Tapping a row only reports
 * the item through onItemSelect. The check marks read a temporary selection from the state before
 * the committed one, so what the list shows depends on how the caller updates the state between
 * onItemSelect, onApply and onClose.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_cluster_title
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_week_title
import dorvelio.healthmetrics.presentation.generated.resources.common_selection_apply

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.HealthBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.BlocksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClustersBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet.BlockSelectionItemContent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet.ClusterSelectionItemContent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet.WeekSelectionItemContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onItemSelect takes Any, and Kotlin accepts it where each branch needs a (T) -> Unit because
 * function types are contravariant in their parameter, so one callback serves blocks, weeks and
 * clusters alike.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun HealthSelectionBottomSheet(
    state: HealthBottomSheetState,
    widgetType: CommonWidgetType,
    onClose: () -> Unit,
    onApply: () -> Unit,
    onItemSelect: (Any) -> Unit,
) {
    // Created on every composition, before the visibility check, so the remembered sheet state
    // lives on while the sheet is hidden; skipPartiallyExpanded makes the sheet open straight to
    // full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // When isVisible is false nothing here is composed, so the sheet leaves the screen as soon as
    // the state flips.
    if (state.isVisible) {
        HaloModalBottomSheet(
            sheetState,
            false,
            onClose,
        ) {
            // There is no else branch, so a state of any other type gets an open sheet with no
            // content.
            when (state) {
                is BlocksBottomSheetState -> {
                    // A null block list becomes empty, which leaves only the Apply button. In the
                    // check below, Elvis binds tighter than ==, so it reads (temp block id, else
                    // selected block id) == block.id. For example, temp id 7 and selected id 3
                    // check only the row with id 7. Blocks match by id, while weeks and clusters
                    // are compared whole with equals.
                    BottomSheetContent(
                        items = state.availableBlocks ?: emptyList(),
                        onItemSelect = onItemSelect,
                        onApply = onApply,
                        widgetType = widgetType,
                    ) { block, onItemClick ->
                        BlockSelectionItemContent(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            block = block,
                            widgetType = widgetType,
                            isChecked = state.tempSelectedBlock?.id ?: state.selectedBlock.id == block.id,
                            onClick = onItemClick,
                        )
                    }
                }

                is WeeksBottomSheetState -> {
                    // A pending tempSelectedWeek wins over selectedWeek, the same as for blocks,
                    // and a null week list shows no rows.
                    BottomSheetContent(
                        items = state.availableWeeks ?: emptyList(),
                        onItemSelect = onItemSelect,
                        onApply = onApply,
                        widgetType = widgetType,
                        title = stringResource(Res.string.cluster_health_week_title)
                    ) { week, onItemClick ->
                        WeekSelectionItemContent(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            week = week,
                            widgetType = widgetType,
                            isChecked = (state.tempSelectedWeek ?: state.selectedWeek) == week,
                            onClick = onItemClick,
                        )
                    }
                }

                is ClustersBottomSheetState -> {
                    // availableClusters is passed as it is, with no null fallback, and a pending
                    // tempSelectedCluster again wins over selectedCluster.
                    BottomSheetContent(
                        items = state.availableClusters,
                        onItemSelect = onItemSelect,
                        onApply = onApply,
                        widgetType = widgetType,
                        title = stringResource(Res.string.cluster_health_cluster_title)
                    ) { cluster, onItemClick ->
                        ClusterSelectionItemContent(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            cluster = cluster,
                            widgetType = widgetType,
                            isChecked = (state.tempSelectedCluster ?: state.selectedCluster) == cluster,
                            onClick = onItemClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Generic over the item type so all three lists share one layout. Each row receives a click lambda
 * already bound to its item, so row content never calls onItemSelect itself.
 */
@Composable
private fun <T> BottomSheetContent(
    items: List<T>,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    title: String? = null,
    onItemSelect: (T) -> Unit,
    onApply: () -> Unit,
    itemContent: @Composable (T, () -> Unit) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a title, the rows start at the top edge of the sheet with no header.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )
        }

        // The list is lazy, so rows are composed only as they scroll into view.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            items(items) { item ->
                itemContent(item) { onItemSelect(item) }
            }

            // The Apply button is the last lazy item and is not fixed below the list, so in a long
            // list it appears only after scrolling to the end.
            item {
                // This leaves a 16dp gap between the last row and the button bar; the 12dp spacer
                // after the button pads the bottom of the bar.
                Spacer(modifier = Modifier.height(16.dp))
                HaloFixedButtonBar {
                    // The locator tags the button with the widget type and the selection-list
                    // button kind, so auto tests can find the Apply button of each widget's sheet.
                    val buttonModifier = Modifier.fillMaxWidth()
                        .detailsLocator(WidgetLocatorInfo(widgetType, AnalyticsCommonLocatorType.SelectionListButton))

                    // onApply gets no arguments, so whatever is applied must come from the state
                    // the caller already holds.
                    HaloPrimaryLargeButton(
                        onClick = onApply,
                        modifier = buttonModifier,
                        true,
                    ) {
                        Text(stringResource(Res.string.common_selection_apply))
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun BlockSelectionBottomSheetPreview() {
    HaloTheme {
    }
}
