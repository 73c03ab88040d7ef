/*
 * Renders a paged, sortable table of store health rows for a cluster. Headers and rows are built
 * from the current sort, block and widget type, and are laid out in the shared table grid at
 * widths derived from the available space. The caller may own the vertical and horizontal scroll
 * states. Reaching the end of the vertical list asks for the next page through onLoadMore, and a
 * new sort jumps the list back to its first row.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.tracker.OnListEndReached
import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ClusterHealthTableSection(
    items: List<ClusterHealthStoreUI>,
    currentSort: ClusterHealthSortUI,
    currentBlock: ClusterHealthBlockUI,
    isPaging: Boolean,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    onLoadMore: () -> Unit,
    onStoreClick: (String) -> Unit,
    onSortClick: (ClusterHealthSortUI) -> Unit = {},
    onBlockClick: () -> Unit
) {
    /** смена сортировки - вернуть к первому элементу списка **/
    LaunchedEffect(currentSort) {
        // The effect is keyed on currentSort, so it also runs on first composition and never on a
        // block change.
        lazyListState.scrollToItem(0)
    }
    // This watches the same lazyListState that TableGrid receives, so the end it detects is the
    // end of the table's rows.
    OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sort and block clicks are wired into the headers, so the headers are where the user
        // changes the table's state.
        val headers = getClusterHealthTableHeaders(
            currentSort = currentSort,
            currentBlock = currentBlock,
            widgetType = widgetType,
            onSortClick = onSortClick,
            onClick = onBlockClick
        )
        val rows = getClusterHealthTableRows(
            items = items,
            block = currentBlock,
            onStoreClick = onStoreClick,
            widgetType = widgetType
        )
        // The column count is read from the first header row, so the header builder must return at
        // least one row or first() throws.
        val columnCount = headers.first().size

        // The weight gives the table all height left in the Column.
        val containerModifier = Modifier
            .weight(1f)
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .testTag("CLUSTER_HEALTH_TABLE_CONTAINER")
        BoxWithConstraints(modifier = containerModifier) {
            // Each column starts at half the measured width, so 360dp gives 180dp columns: two
            // fill the box and any more scroll sideways. TableGrid gets the widths that
            // AdaptiveTableGrid hands to its lambda, not this list directly.
            val width = maxWidth / 2
            val columnsWidth = List(columnCount) { width }
            AdaptiveTableGrid(columnsWidth) { columnsWidths ->
                TableGrid(
                    headers = headers,
                    content = rows,
                    columnWidth = columnsWidths,
                    widgetType = widgetType,
                    modifier = Modifier.padding(vertical = HaloTheme.spacings.m10),
                    lazyListState = lazyListState,
                    horizontalScrollState = horizontalScrollState,
                    isPaging = isPaging
                )
            }
        }
    }
}
