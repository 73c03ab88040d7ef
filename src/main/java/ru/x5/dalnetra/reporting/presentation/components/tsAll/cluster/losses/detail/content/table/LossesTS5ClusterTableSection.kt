/*
 * Adds the cluster losses table to a lazy list. The single header row from createHeaders and the
 * rows built from data.stores are passed to lazyTableGrid, together with per-column widths, the
 * caller's horizontal scroll state and the paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterSortUI

internal fun LazyListScope.lossesTS5ClusterTableSection(
    data: LossesTS5ClusterDetailUI,
    isPaging: Boolean,
    currentSort: LossesTS5ClusterSortUI?,
    onSort: (LossesTS5ClusterOrderFieldUI) -> Unit,
    onStoreClick: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5
) {
    // first() would throw on an empty list; createHeaders always returns exactly one row.
    val headers = createHeaders(currentSort, onSort, widgetType).first()
    val tableRows = createDataRows(data.stores, onStoreClick, widgetType)
    // One width per header keeps the columns aligned with the headers. With the three current
    // headers this gives 180, 110 and 110 dp.
    val columnsWidth = headers.mapIndexed { idx, _ ->
        if (idx == 0) FIRST_COLUMN_WIDTH else SECOND_COLUMN_WIDTH
    }
    lazyTableGrid(
        rows = tableRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}

private val FIRST_COLUMN_WIDTH = 180.dp
/**
 * Applies to every column after the first, not only the second.
 */
private val SECOND_COLUMN_WIDTH = 110.dp
