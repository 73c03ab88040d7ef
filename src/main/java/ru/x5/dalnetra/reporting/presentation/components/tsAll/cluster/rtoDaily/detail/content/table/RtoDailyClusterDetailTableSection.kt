/*
 * Builds the cluster store table inside a lazy list from a ready table model and the current sort.
 * Header cells come first, built with the sort callbacks and the widget type. Rows are then built
 * from the data with the store-click callback. Both go to the shared lazy grid, together with the
 * column widths, horizontal scroll state and paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

/**
 * The first column is wider than the default of 140.dp.
 */
private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

fun LazyListScope.rtoDailyClusterDetailTableSection(
    data: RtoDailyClusterDetailTableModel,
    order: RtoDailyClusterSortModel?,
    isPaging: Boolean,
    onSortStoreName: () -> Unit,
    onSortTurnoverPct: () -> Unit,
    onSortTurnoverRub: () -> Unit,
    onSortDynamicRub: () -> Unit,
    onSortDynamicPct: () -> Unit,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
    horizontalScrollState: ScrollState,
) {
    // Only the first header row is used. `.first()` throws if the header builder returns an empty
    // list.
    val headers = getRtoDailyClusterDetailTableHeaders(
        sort = order,
        onSortStoreName = onSortStoreName,
        onSortTurnoverPct = onSortTurnoverPct,
        onSortTurnoverRub = onSortTurnoverRub,
        onSortDynamicRub = onSortDynamicRub,
        onSortDynamicPct = onSortDynamicPct,
        widgetType = widgetType
    ).first()
    val tableRows: List<List<CellContentInfo>> = getRtoDailyClusterDetailTableRows(
        data = data,
        onStoreClick = onStoreClick,
        widgetType = widgetType
    )
    // The header count alone sets the column widths. For example, five headers give 180, 140, 140,
    // 140 and 140 dp.
    lazyTableGrid(
        rows = tableRows,
        columnsWidth = List(headers.size) { index ->
            if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
        },
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
