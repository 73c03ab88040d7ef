/*
 * Turns a list of category rows into a lazy table grid. Header cells come from createHeaders,
 * built from the current sort and the two sort callbacks. Data rows come from createDataRows, and
 * the column widths are sized to match the first row. lazyTableGrid then gets these together with
 * the shared horizontal scroll state, widget type and paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi

fun LazyListScope.rtoDailyDetailTableSection(
    items: List<RtoDailyCategoryUi>,
    currentSort: RtoDailySortUi?,
    isPaging: Boolean,
    onSortByRto: () -> Unit = {},
    onSortByShare: () -> Unit = {},
    widgetType: WidgetType = WidgetType.RTO_DAILY_TSX,
    horizontalScrollState: ScrollState,
) {
    // Only the first header row that createHeaders returns is used, and first() throws if that
    // list is empty.
    val headers = createHeaders(
        currentSort = currentSort,
        onSortByRto = onSortByRto,
        onSortByShare = onSortByShare
    ).first()
    val dataRows = createDataRows(items)
    // The column count is taken from the first data row, so dataRows must not be empty; for four
    // columns the widths are [150, 130, 130, 130] dp.
    val columnsWidth = List(dataRows.first().size) { index ->
        if (index == 0) FIRST_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
    }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}

/**
 * The first column is wider than the rest: 150 dp against 130 dp.
 */
private val FIRST_COLUMN_WIDTH = 150.dp
private val DEFAULT_COLUMN_WIDTH = 130.dp
