/*
 * Adds the SRTO table as a lazy grid to a LazyListScope. It builds the header row and data rows
 * from the items and gives the first column a wider width than the rest. It then passes these,
 * with the caller's horizontal scroll state, to lazyTableGrid. widgetType defaults to
 * AVG_RTO_TSHD.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.model.SrtoTableUI

/**
 * Секция таблицы СРТО.
 *
 * @param items Список данных для строк таблицы.
 * @param widgetType Тип виджета
 * @param horizontalScrollState Состояние горизонтальной прокрутки
 */
fun LazyListScope.srtoDetailTableSection(
    items: List<SrtoTableUI>,
    widgetType: WidgetType = WidgetType.AVG_RTO_TSHD,
    horizontalScrollState: ScrollState,
) {
    // Only the first header row is used, and its size sets how many column widths are built.
    val headers = createHeaders().first()
    val dataRows = createDataRows(items)
    // For example, five headers give widths of 140, 120, 120, 120 and 120 dp.
    val columnsWidth = List(headers.size) { index ->
        when (index) {
            0 -> FIRST_COLUMN_WIDTH
            else -> DEFAULT_COLUMN_WIDTH
        }
    }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}

private val FIRST_COLUMN_WIDTH = 140.dp
private val DEFAULT_COLUMN_WIDTH = 120.dp
