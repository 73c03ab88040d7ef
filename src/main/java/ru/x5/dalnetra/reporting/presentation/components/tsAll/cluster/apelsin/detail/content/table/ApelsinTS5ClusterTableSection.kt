/*
 * Builds a scrollable data table for the cluster's stores inside a LazyColumn. Header cells come
 * from the current sort and the sort callback, data rows come from data.stores with a store click
 * callback, and column widths are derived from the header count. All of these, together with a
 * horizontal scroll state shared across rows and the paging flag, go to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterSortUI

/**
 * The first column, which holds the row label, is wider than the value columns that follow it.
 */
private val FIRST_COLUMN_WIDTH = 180.dp
private val SECOND_COLUMN_WIDTH = 110.dp

fun LazyListScope.apelsinTS5ClusterTableSection(
    data: ApelsinTS5ClusterDetailUI,
    isPaging: Boolean,
    currentSort: ApelsinTS5ClusterSortUI?,
    onSort: (ApelsinTS5ClusterOrderFieldUI) -> Unit,
    onStoreClick: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.APELSIN_REFERRAL_TS5,
) {
    // createHeaders returns a list of header rows and only the first is used. If that list were
    // empty, first() would throw NoSuchElementException.
    val headers = createHeaders(
        currentSort = currentSort,
        onSort = onSort,
        widgetType = widgetType,
    ).first()

    val tableDataState = createDataRows(
        items = data.stores,
        onStoreClick = onStoreClick,
        widgetType = widgetType,
    )

    // There is one width per header cell, e.g. four headers give 180, 110, 110 and 110 dp. The row
    // cells are expected to line up with that count.
    val columnsWidth: List<Dp> = List(headers.size) { index ->
        if (index == 0) FIRST_COLUMN_WIDTH else SECOND_COLUMN_WIDTH
    }

    lazyTableGrid(
        rows = tableDataState,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
