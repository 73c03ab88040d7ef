/*
 * Renders the metric health table: it builds headers and rows from the current sort, items and
 * widget type, sizes columns from the available width and hands everything to a shared table grid.
 * The caller's list and horizontal scroll states go to the grid, so scroll position is kept across
 * recompositions and stays under the caller's control.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthSortUI
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthTableModelUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MetricHealthTableSection(
    items: List<MetricHealthTableModelUI>,
    currentSort: MetricHealthSortUI?,
    lazyListState: LazyListState,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    horizontalScrollState: ScrollState = rememberScrollState()
) {
    // Keyed on currentSort, so it runs on first composition and again whenever the sort changes,
    // jumping the list back to the first row.
    LaunchedEffect(currentSort) {
        lazyListState.scrollToItem(0)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header sort clicks are not handled in this section
        val tableHeaders = getMetricHealthTableHeaders(
            currentSort = currentSort,
            onSortBy = {

            },
            widgetType = widgetType
        )
        val tableRows = getMetricHealthTableRows(
            items = items,
            widgetType = widgetType
        )
        // The column count comes from the first header row, so the header list must not be empty
        // or first() throws.
        val columnCount = tableHeaders.first().size
        // weight(1f) makes the table take the Column's remaining height.
        val tableContentModifier = Modifier
            .weight(1f)
            .padding(bottom = HaloTheme.spacings.m6)
            .fillMaxWidth()
            .testTag("METRIC_HEALTH_TABLE_CONTAINER")
        // BoxWithConstraints supplies maxWidth, the width available to the table after the
        // modifier is applied.
        BoxWithConstraints(
            modifier = tableContentModifier,
        ) {
            // First column takes half of the width, the others 1/2.5 of it
            val columnsWeights = mutableListOf<Dp>()
            // With maxWidth 400dp and three columns this gives 200, 160 and 160dp, 520dp in total;
            // from three columns on, the sum exceeds maxWidth.
            for (index in 0..<columnCount) {
                if (index == 0) {
                    columnsWeights.add(maxWidth / 2)
                } else {
                    columnsWeights.add(maxWidth / 2.5f)
                }
            }
            // TableGrid gets the widths that AdaptiveTableGrid passes to its content lambda, not
            // columnsWeights directly.
            AdaptiveTableGrid(
                columnsWidth = columnsWeights,
                content = { columnsWidth ->
                    TableGrid(
                        headers = tableHeaders,
                        content = tableRows,
                        columnWidth = columnsWidth,
                        widgetType = widgetType,
                        modifier = Modifier.padding(vertical = HaloTheme.spacings.m10),
                        lazyListState = lazyListState,
                        horizontalScrollState = horizontalScrollState
                    )
                }
            )
        }
    }
}
