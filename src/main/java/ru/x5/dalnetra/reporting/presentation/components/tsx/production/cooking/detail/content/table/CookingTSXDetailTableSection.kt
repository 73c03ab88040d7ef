/*
 * Builds the cooking detail data table inside a lazy list and hands it to the shared multi-header
 * lazy table grid. It passes header rows built from the current sort and the sort callback, data
 * rows, and per-column widths. The rows always start with two total rows, kilograms then pieces,
 * ahead of the item rows. The horizontal scroll state and the paging flag come from the caller and
 * are passed through unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXSortUI

/**
 * This is the label of the kilogram total row, and the next constant labels the pieces total row.
 */
private const val TOTAL_KG_TEXT = "Итого, кг"

private const val TOTAL_QTY_TEXT = "Итого, шт"

/**
 * These are fixed column widths, chosen by column index below.
 */
private val COLUMN_WIDTH_80: Dp = 80.dp
private val COLUMN_WIDTH_90: Dp = 90.dp
private val COLUMN_WIDTH_100: Dp = 100.dp
private val COLUMN_WIDTH_110: Dp = 110.dp
private val COLUMN_WIDTH_140: Dp = 140.dp
private val COLUMN_WIDTH_150: Dp = 150.dp
private val COLUMN_WIDTH_160: Dp = 160.dp

fun LazyListScope.cookingTSXDetailTableSection(
    data: CookingTSXDetailUI,
    currentSort: CookingTSXSortUI?,
    isPaging: Boolean,
    onSort: (CookingTSXOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.COOKING_TSX
) {
    // Headers are built from the current sort and onSort. Column widths are counted from the last
    // header row, so the headers must not be empty, because last() throws on an empty list.
    val headers = createHeaders(currentSort, onSort, widgetType)

    // Create data rows
    val tableData =
        createTotalDataRows(listOf(data.totalKg), TOTAL_KG_TEXT, widgetType) +
                createTotalDataRows(listOf(data.totalQty), TOTAL_QTY_TEXT, widgetType) +
                createDataRows(data.data, widgetType)

    // Define column widths
    val columnsWidth = List(headers.last().size) { index ->
        when (index) {
            // Indexes 0 to 9 each get their own width, and every further index gets 140 dp. For
            // example, with 12 columns, indexes 10 and 11 are both 140 dp, and index 0 is the
            // widest at 160 dp.
            0 -> COLUMN_WIDTH_160
            1 -> COLUMN_WIDTH_110
            2 -> COLUMN_WIDTH_110
            3 -> COLUMN_WIDTH_80
            4 -> COLUMN_WIDTH_90
            5 -> COLUMN_WIDTH_90
            6 -> COLUMN_WIDTH_100
            7 -> COLUMN_WIDTH_100
            8 -> COLUMN_WIDTH_150
            9 -> COLUMN_WIDTH_150
            else -> COLUMN_WIDTH_140
        }
    }

    // isPaging goes straight to the grid. This section adds no loading row of its own while
    // paging.
    lazyTableGridWithMultipleHeaders(
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        rows = tableData,
        columnsWidth = columnsWidth,
        headers = headers,
        isPaging = isPaging,
    )
}
