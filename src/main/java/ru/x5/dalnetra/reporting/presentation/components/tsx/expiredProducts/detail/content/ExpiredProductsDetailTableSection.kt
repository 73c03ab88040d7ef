/*
 * Builds the expired-products table inside a lazy list. Header cells are created with the nine
 * sort callbacks and the current sort, which may be null. The category items are converted into
 * data rows. The headers, the rows and the column widths taken from the headers then go, with the
 * scroll state, to the shared lazy grid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi

/**
 * Секция таблицы Просроченная продукция
 */
internal fun LazyListScope.expiredProductsDetailTableSection(
    items: List<ExpiredProductsCategoryUi>,
    currentSort: ExpiredProductsSortUi?,
    isPaging: Boolean,
    onSortByPlu: () -> Unit,
    onSortByUi3: () -> Unit,
    onSortByName: () -> Unit,
    onSortByLosses: () -> Unit,
    onSortByStock: () -> Unit,
    onSortBySupplyDate: () -> Unit,
    onSortByShelfLife: () -> Unit,
    onSortByDaysOfExpiredProduct: () -> Unit,
    onSortByLossesCost: () -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
) {
    // createHeaders returns a list of header rows, and only the first is used, so an empty result
    // would throw NoSuchElementException here.
    val headers = createHeaders(
        currentSort = currentSort,
        onSortByPlu = onSortByPlu,
        onSortByUi3 = onSortByUi3,
        onSortByName = onSortByName,
        onSortByLosses = onSortByLosses,
        onSortByStock = onSortByStock,
        onSortBySupplyDate = onSortBySupplyDate,
        onSortByShelfLife = onSortByShelfLife,
        onSortByDaysOfExpiredProduct = onSortByDaysOfExpiredProduct,
        onSortByLossesCost = onSortByLossesCost
    ).first()

    val rows = createDataRows(items = items)
    // Widths are read from the headers in their order, giving one width per header column.
    val columnsWidth = headers.map { it.width }

    // isPaging and the scroll state are passed through unchanged. widgetType defaults to the
    // expired-products value unless the caller overrides it.
    lazyTableGrid(
        rows = rows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
