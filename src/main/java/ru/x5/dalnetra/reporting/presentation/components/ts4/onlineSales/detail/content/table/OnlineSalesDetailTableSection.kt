/*
 * Adds the online-sales detail table to a lazy list. It builds the header row and the flattened
 * item rows, derives the column widths from the header cells, and passes them all to lazyTableGrid
 * along with the shared horizontal scroll state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailUI

fun LazyListScope.onlineSalesDetailTableSection(
    data: OnlineSalesDetailUI,
    widgetType: WidgetType,
    horizontalScrollState: ScrollState
) {
    val headers = createHeaders().first()
    val rows = createRows(data.items)
    // Widths follow header cell order, so column i of each row is sized by header i.
    val columnWidth = headers.map { it.width }

    lazyTableGrid(rows,
        headers = headers,
        columnsWidth = columnWidth,
        widgetType = widgetType,
        horizontalScrollState = horizontalScrollState)
}
