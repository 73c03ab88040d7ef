/*
 * Builds the lazy-list section for the monthly loss detail table. Period header rows and sortable
 * metric header rows are joined, the body rows are derived from the table data, and column widths
 * are sized from the header rows. Everything then goes to lazyTableGridWithMultipleHeaders. The
 * current sort order and the sort callbacks are used only to build the metric headers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthSortUi

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

fun LazyListScope.lossesMonthDetailTableSection(
    data: LossesMonthDetailTableUi,
    order: LossesMonthSortUi?,
    onLossesPercentCw: () -> Unit,
    onLossesPercentYT: () -> Unit,
    onLossesRubCw: () -> Unit,
    onLossesRubYT: () -> Unit,
    onLossesDynamics: () -> Unit,
    onSortByInventory: () -> Unit,
    onSortByScrapping: () -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.LOSSES_MONTH_TS5
) {
    val periodHeaders = getLossesMonthDetailTablePeriodHeaders()
    val metricHeaders = getLossesMonthDetailTableHeaders(
        sort = order,
        onLossesPercentCw = onLossesPercentCw,
        onLossesPercentYT = onLossesPercentYT,
        onLossesRubCw = onLossesRubCw,
        onLossesRubYT = onLossesRubYT,
        onLossesDynamics = onLossesDynamics,
        onSortByInventory = onSortByInventory,
        onSortByScrapping = onSortByScrapping
    )
    // Period rows come first, so they sit above the metric rows in the combined header list.
    val headers = periodHeaders + metricHeaders
    val rows = getLossesMonthDetailTableRows(data)
    // The column count comes from the bottom header row, and last() needs at least one header row.
    // For example, if the bottom row has 8 cells, widths become 180dp followed by seven 140dp
    // columns.
    val columnCount = headers.last().size

    // The first column (product group) is wider than the rest
    val columnsWidth = List(columnCount) { index ->
        if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
    }

    lazyTableGridWithMultipleHeaders(
        rows,
        columnsWidth,
        headers,
        horizontalScrollState,
        widgetType
    )
}
