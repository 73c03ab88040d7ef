/*
 * Builds the expiring-products table inside a lazy list. It takes the first header row built from
 * the current sort and the sort callback, builds rows from the results, gives each column a width,
 * and passes all of it to lazyTableGrid. The caller supplies the scroll state used for horizontal
 * scrolling.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsSortUI

internal fun LazyListScope.expiresProductsDetailTableSection(
    data: ExpiresProductsDetailUI,
    currentSort: ExpiresProductsSortUI?,
    isPaging: Boolean,
    onSort: (ExpiresProductsOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EXPIRES_PRODUCTS_TSX
) {
    // Only the first header row is used, and its size sets how many widths are built. An empty
    // header list would make first() throw.
    val headers = createHeaders(
        currentSort = currentSort,
        onSort = onSort
    ).first()

    val tableRows = createDataRows(
        items = data.results
    )

    // The second column holds the product name and is wider than the rest
    val columnsWidth = List(headers.size) { i ->
        if (i == 1) NAME_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
    }

    // Paging and the widget type are passed on unchanged. The default widget type is
    // EXPIRES_PRODUCTS_TSX.
    lazyTableGrid(
        columnsWidth = columnsWidth,
        rows = tableRows,
        horizontalScrollState = horizontalScrollState,
        headers = headers,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}

private val NAME_COLUMN_WIDTH = 200.dp
private val DEFAULT_COLUMN_WIDTH = 140.dp
