/*
 * Adds the detail table of cashier service-speed rows to a lazy list. It takes one header row
 * built for the current sort field and order, turns the items into data rows, and gives each
 * column a width. The last column is wider than the rest, and everything is passed to
 * lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailTableUI

/**
 * Width of every column except the last one.
 */
private val DEFAULT_COL_WIDTH = 140.dp
private val END_COL_WIDTH = 180.dp

fun LazyListScope.serviceSpeedDetailTableSection(
    items: List<ServiceSpeedDetailTableUI>,
    order: UISortOrder,
    sortedBy: ServiceSpeedDetailSortFieldUI,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.SERVICE_SPEED_TSHD,
    onSortClicked: (ServiceSpeedDetailSortFieldUI) -> Unit = {}
) {
    // Only the first element returned by createHeaders is used as the header row, and first()
    // throws if that collection is empty.
    val headers = createHeaders(onSortClicked, sortedBy, order).first()
    val rows = createDataRows(items)
    // Widths follow the header count. For example, 5 headers give four 140.dp columns and one
    // 180.dp column, and a single header gets 180.dp because index 0 is also the last index.
    val columnsWidth = headers.mapIndexed { index, _ ->
        when (index) {
            headers.size - 1 -> END_COL_WIDTH
            else -> DEFAULT_COL_WIDTH
        }
    }

    lazyTableGrid(
        rows = rows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
