/*
 * Adds the cluster detail table to a lazy list. It takes the single header row from the header
 * builder and builds the data rows from the detail model. It gives each header column a width and
 * passes everything to the shared lazy table grid, along with the horizontal scroll state and the
 * paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortModel

/**
 * The first column holds the address and is wider than the rest, which all use the default width.
 */
private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 110.dp

fun LazyListScope.ebitdarPrevClusterDetailTableSection(
    data: EbitdarPrevClusterDetailUI,
    order: EbitdarPrevClusterSortModel?,
    isPaging: Boolean,
    onSort: (EbitdarPrevClusterSortField) -> Unit,
    onStoreClick: (dateFrom: String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_EBITDAR_TS5,
    horizontalScrollState: ScrollState
) {

    val headers = getEbitdarPrevClusterDetailTableHeaders(
        order,
        onSort,
        widgetType = widgetType,
    ).first()

    val rows = getEbitdarPrevClusterDetailTableRows(data, onStoreClick, widgetType)

    // Widths follow the header count, so the five headers give 180, 110, 110, 110 and 110 dp, and
    // any added header column gets a width without further changes.
    val columnWidth = buildList {
        headers.indices.forEach { index ->
            add(if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH)
        }
    }

    lazyTableGrid(
        rows = rows,
        columnsWidth = columnWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        isPaging = isPaging,
        widgetType = widgetType
    )

}
