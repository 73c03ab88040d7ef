/*
 * Builds the bakery detail table inside a lazy list. It assembles header rows with sort and info
 * callbacks, places the total row ahead of the data rows, works out a width for each column and
 * passes everything to the shared multi-header grid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

private val FIRST_COLUMN_WIDTH = 220.dp
private val DEFAULT_COLUMN_WIDTH = 110.dp
private val COLUMN_WIDTH_120 = 120.dp
private val COLUMN_WIDTH_150 = 150.dp
private val COLUMN_WIDTH_165 = 165.dp

fun LazyListScope.bakeryDetailTableSection(
    data: BakeryDetailTableUi,
    onSort: (BakeryOrderFieldUi) -> Unit,
    currentSort: BakerySortUi?,
    horizontalScrollState: ScrollState,
    info: (String) -> Unit = {},
    infoProduct: (BakeryDetailCategoryUI) -> Unit = {},
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
) {
    val headersFirst = getBakeryDetailTableHeaders(
        info = info,
        currentSort = currentSort,
        onSort = onSort
    )
    // The second builder's header rows are appended after the first set, so the grid gets stacked
    // header levels; only the first set receives the info callback.
    val headersTotal = headersFirst + getBakeryDetailTableHeadersNext(
        currentSort = currentSort,
        onSort = onSort
    )
    val tableRows = getBakeryDetailTableRows(data = data, infoProduct = infoProduct)
    val tableTotal = getBakeryDetailTableRowsTotal(data = data)
    // The total row comes before the data rows, so it renders at the top of the table.
    val allRows = tableTotal + tableRows
    // The column count comes from the last header row, and the width list matches it; an empty
    // header list would throw here.
    val columnCount = headersTotal.last().size
    // Widths are chosen by column index: index 4 gets 165 dp, and any index from 10 upward falls
    // back to 110 dp.
    val columnsWidth = List(columnCount) { index ->
        when (index) {
            0 -> FIRST_COLUMN_WIDTH
            1, 7, 8, 9 -> COLUMN_WIDTH_150
            2, 3 -> COLUMN_WIDTH_120
            4, 5, 6 -> COLUMN_WIDTH_165
            else -> DEFAULT_COLUMN_WIDTH
        }
    }


    lazyTableGridWithMultipleHeaders(
        rows = allRows,
        columnsWidth = columnsWidth,
        headers = headersTotal,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
