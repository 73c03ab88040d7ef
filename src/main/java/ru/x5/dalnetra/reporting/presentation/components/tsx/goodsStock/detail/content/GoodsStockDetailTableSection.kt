/*
 * Builds the sortable goods stock detail table inside a lazy list. Header cells come from the
 * current sort and one sort callback per column. Data rows are built from the category items. Both
 * go to lazyTableGrid, which takes each header's width as the width of its column, so headers and
 * cells line up.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi

internal fun LazyListScope.goodsStockDetailTableSection(
    items: List<GoodsStockCategoryUi>,
    currentSort: GoodsStockSortUi?,
    isPaging: Boolean,
    onSortByPluId: () -> Unit,
    onSortByUi2: () -> Unit,
    onSortByPluName: () -> Unit,
    onSortByStockDays: () -> Unit,
    onSortBySalesNum: () -> Unit,
    onSortBySalesAvg: () -> Unit,
    onSortByStockFact: () -> Unit,
    onSortByLastSaleDt: () -> Unit,
    onSortByLastDeliveredDt: () -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.GOODS_STOCK_TSX
) {
    // Only the first header row that createHeaders returns is used. An empty result would make
    // first() throw NoSuchElementException.
    val headers = createHeaders(
        currentSort,
        onSortByPluId,
        onSortByUi2,
        onSortByPluName,
        onSortByStockDays,
        onSortBySalesNum,
        onSortBySalesAvg,
        onSortByStockFact,
        onSortByLastSaleDt,
        onSortByLastDeliveredDt
    ).first()

    // Rows are derived from items alone, and currentSort only affects the headers here. Any
    // reordering of rows must therefore already be reflected in items.
    val dataRows = createDataRows(items)

    // Column widths are read from the headers in order, so the grid's column count follows the
    // header row. isPaging and widgetType are passed through unchanged.
    lazyTableGrid(
        rows = dataRows,
        columnsWidth = headers.map { it.width },
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}
