/*
 * Builds the sortable store table for the cluster RTO forecast. Helper functions supply the
 * headers, with their sort callbacks and the current order, and the cell rows, both for the same
 * widget type. The section then sets one width per header column and hands everything to
 * lazyTableGrid, together with the caller's horizontal scroll state and paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortModel

/**
 * The first column is 180dp, wider than the 140dp used for every other column.
 */
private val FIRST_COL_WIDTH = 180.dp

private val DEFAULT_COL_WIDTH = 140.dp

fun LazyListScope.rtoForecastClusterDetailTableSection(
    data: RtoForecastClusterDetailTableModel,
    order: RtoForecastClusterSortModel?,
    isPaging: Boolean,
    onSortStoreName: () -> Unit,
    onSortTurnoverPrc: () -> Unit,
    onSortTurnoverMotivationPlanPrc: () -> Unit,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_FORECAST_TS5,
    horizontalScrollState: ScrollState
) {
    // Only the first header row returned is used, and first() throws if the helper returns
    // nothing.
    val tableHeaders =
        getRtoForecastClusterDetailTableHeaders(
            order,
            onSortStoreName,
            onSortTurnoverPrc,
            onSortTurnoverMotivationPlanPrc,
            widgetType
        ).first()

    val tableRows: List<List<CellContentInfo>> =
        getRtoForecastClusterDetailTableRows(data, onStoreClick, widgetType)

    // The number of widths follows the header count; for example, 4 headers give widths of 180,
    // 140, 140 and 140dp.
    val tableColumnsWidth: List<Dp> = List(tableHeaders.size) { index ->
        when (index) {
            0 -> FIRST_COL_WIDTH
            else -> DEFAULT_COL_WIDTH
        }
    }

    lazyTableGrid(
        rows = tableRows,
        columnsWidth = tableColumnsWidth,
        headers = tableHeaders,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}
