package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi

/**
 * No sorting happens here. The function only passes the current sort and one callback per sortable
 * column to the header builder.
 */
internal fun LazyListScope.goodsWithoutMovementDetailTableSection(
    items: List<GoodsWithoutMovementCategoryUi>,
    currentSort: GoodsWithoutMovementSortUi,
    isPaging: Boolean,
    onSortByPlu: () -> Unit,
    onSortByName: () -> Unit,
    onSortByUi3: () -> Unit,
    onSortByLastSupply: () -> Unit,
    onSortByLastSale: () -> Unit,
    onSortByStock: () -> Unit,
    onSortByDaysWithoutSupply: () -> Unit,
    onSortByDaysWithoutSales: () -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.GOODS_WITHOUT_MOVEMENT_TSX,
) {
    // createHeaders returns a list of header rows. Only the first row is used, and first() throws
    // if that list is empty.
    val headers = createHeaders(
        currentSort = currentSort,
        onSortByPlu = onSortByPlu,
        onSortByName = onSortByName,
        onSortByUi3 = onSortByUi3,
        onSortByLastSupply = onSortByLastSupply,
        onSortByLastSale = onSortByLastSale,
        onSortByStock = onSortByStock,
        onSortByDaysWithoutSupply = onSortByDaysWithoutSupply,
        onSortByDaysWithoutSales = onSortByDaysWithoutSales,
    ).first()

    val rows = createDataRows(items = items)
    // Each column's width is taken from its header, so the grid gets one width per header cell.
    val columnsWidth = headers.map { it.width }

    lazyTableGrid(
        headers = headers,
        columnsWidth = columnsWidth,
        rows = rows,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
