/*
 * Adds a sortable, horizontally scrollable data table to a lazy list. Headers built from the
 * current sort and sort callback set the column count, and each column gets a fixed width. Rows
 * come from the model's items, and everything goes to lazyTableGrid with the caller's horizontal
 * scroll state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

/**
 * Колонка с индексом 1 шире остальных.
 */
private val NAME_COLUMN_WIDTH = 200.dp

/**
 * Width for every column except index 1.
 */
private val DEFAULT_COLUMN_WIDTH = 140.dp

fun LazyListScope.virtualStockDetailTableSection(
    items: VirtualStockListTableModelUi,
    currentSort: VirtualStockSortUi?,
    onSort: (VirtualStockOrderFieldUi) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.VIRTUAL_STOCK_TSX
) {
    // Only the first element returned by createHeaders is used, and its size sets how many column
    // widths are built.
    val headers = createHeaders(currentSort, onSort, widgetType = widgetType).first()
    // One width per header: with five headers this gives 140, 200, 140, 140, 140 dp.
    val columnsWidth = headers.indices.map { index ->
        if (index == 1) NAME_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
    }
    lazyTableGrid(
        rows = createDataRows(items.items, widgetType = widgetType),
        columnsWidth = columnsWidth,
        headers = headers,
        widgetType = widgetType,
        horizontalScrollState = horizontalScrollState
    )
}
