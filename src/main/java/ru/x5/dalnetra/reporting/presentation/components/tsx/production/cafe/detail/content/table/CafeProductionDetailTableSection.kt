/*
 * Builds the cafe production detail table and adds it to a lazy list. Header rows come from the
 * current sort and the sort callback, and the body puts two total rows (kilograms, then pieces)
 * above the data rows. The column count is taken from the last header row and sets a fixed width
 * for each column. Everything is passed to lazyTableGridWithMultipleHeaders with the shared
 * horizontal scroll state and the paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionSortUI

internal fun LazyListScope.cafeProductionDetailTableSection(
    data: CafeProductionDetailUI,
    currentSort: CafeProductionSortUI?,
    isPaging: Boolean,
    onSort: (CafeProductionOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX
) {
    val headers = createHeaders(currentSort, onSort, widgetType)
    // Row order is fixed: the kg total, then the piece total, then the data rows. Each total is
    // wrapped in a one-element list before it is turned into rows.
    val tableRows = createTotalDataRows(listOf(data.totalKg), TOTAL_KG_TEXT, widgetType) +
            createTotalDataRows(listOf(data.totalQty), TOTAL_QTY_TEXT, widgetType) +
            createDataRows(data.data, widgetType)

    // headers.last() throws if createHeaders returns an empty list. For example, nine columns give
    // widths of 160, 110, 110, 80, 100, 100, 100, 100 and 140, and every index past 7 gets 140.
    val columnsWidth = List(headers.last().size) {
        when (it) {
            0 -> COLUMN_WIDTH_160
            1,
            2 -> COLUMN_WIDTH_110

            3 -> COLUMN_WIDTH_80

            4,
            5,
            6,
            7 -> COLUMN_WIDTH_100

            else -> COLUMN_WIDTH_140
        }
    }

    lazyTableGridWithMultipleHeaders(
        rows = tableRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}

private const val TOTAL_KG_TEXT = "Итого, кг"
private const val TOTAL_QTY_TEXT = "Итого, шт"

private val COLUMN_WIDTH_80 = 80.dp
private val COLUMN_WIDTH_100 = 100.dp
private val COLUMN_WIDTH_110 = 110.dp
private val COLUMN_WIDTH_140 = 140.dp
private val COLUMN_WIDTH_160 = 160.dp
