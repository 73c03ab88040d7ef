package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 150.dp

@Composable
fun RtoDailyClusterDetailTableSection(
    data: RtoDailyClusterDetailTableModel,
    order: RtoDailyClusterSortModel,
    isPaging: Boolean,
    onLoadMore: () -> Unit,
    onSortStoreName: () -> Unit,
    onSortFactPlanPct: () -> Unit,
    onSortRtoToday: () -> Unit,
    onSortRtoPlan: () -> Unit,
    onStoreClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TSX,
    horizontalScrollState: ScrollState = rememberScrollState()
) {
    // This must watch the same lazyListState that TableGrid scrolls, or reaching the end of the
    // shown table would not trigger onLoadMore.
    OnListEndReached(
        lazyListState = lazyListState,
        onLoadMore = onLoadMore
    )

    Column(modifier = modifier) {
        val headers = getRtoDailyClusterDetailTableHeaders(
            sort = order,
            onSortStoreName = onSortStoreName,
            onSortFactPlanPct = onSortFactPlanPct,
            onSortRtoToday = onSortRtoToday,
            onSortRtoPlan = onSortRtoPlan,
            widgetType = widgetType
        )
        val tableRows = getRtoDailyClusterDetailTableRows(
            data = data,
            onStoreClick = onStoreClick,
            widgetType = widgetType
        )

        // The column count comes from the first header row, so headers must contain at least one
        // row or first() throws. Column 0 gets 180dp and every other column 150dp, so four columns
        // would request 180 + 3 × 150 = 630dp. TableGrid uses the widths this grid passes back,
        // not this list.
        AdaptiveTableGrid(
            columnsWidth = List(headers.first().size) { index ->
                if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
            }
        ) { columnWidths ->
            TableGrid(
                headers = headers,
                content = tableRows,
                columnWidth = columnWidths,
                widgetType = widgetType,
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging
            )
        }
    }
}
