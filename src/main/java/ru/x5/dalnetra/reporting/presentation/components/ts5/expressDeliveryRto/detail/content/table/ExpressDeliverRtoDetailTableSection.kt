/*
 * Adds the detail table to a LazyListScope. Header cells come from createHeaders, using the
 * current sort and the onSort callback. Column widths are derived from the header count. The body
 * rows from createDataRows, the widths, the headers and the caller's horizontal scroll state all
 * go to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi

/** Ширина первой колонки таблицы */
private val FIRST_COLUMN_WIDTH = 120.dp
/**
 * Width of every column after the first.
 */
private val DEFAULT_COLUMN_WIDTH = 100.dp

/**
 * Секция таблицы (lazy list). Заголовки с сортировкой, строки данных.
 */
internal fun LazyListScope.expressDeliveryRtoDetailTableSection(
    items: ExpressDeliveryRtoListTableModelUi,
    currentSort: ExpressDeliveryRtoSortUi?,
    onSort: (ExpressDeliveryRtoOrderFieldUi) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5
) {
    // Only the first header row is used. first() throws NoSuchElementException if createHeaders
    // returns an empty list.
    val tableHeaders = createHeaders(currentSort, onSort).first()
    // The width list follows the header count, not the cell count of the data rows. For three
    // headers it is [120.dp, 100.dp, 100.dp].
    val columnsWidth = List(tableHeaders.size) { index ->
        if (index == 0) FIRST_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
    }

    // Rows are rebuilt from items.items on every call. Their three-cell layout has to line up with
    // the headers and widths passed alongside.
    lazyTableGrid(
        rows = createDataRows(items.items),
        columnsWidth = columnsWidth,
        headers = tableHeaders,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
