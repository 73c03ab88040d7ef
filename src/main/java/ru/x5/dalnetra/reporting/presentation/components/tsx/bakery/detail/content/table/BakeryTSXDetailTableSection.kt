/*
 * Builds the bakery detail table as a lazy grid with several header rows. It assembles headers
 * from the current sort and rows from the totals and detail data, then derives column widths from
 * the column count. Everything is passed to lazyTableGridWithMultipleHeaders together with the
 * caller's scroll state and paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXSortUI

private val COLUMN_WIDTH_80 = 80.dp
private val COLUMN_WIDTH_110 = 110.dp
private val COLUMN_WIDTH_140 = 140.dp
private val COLUMN_WIDTH_150 = 150.dp
private const val TOTAL_KG_TEXT = "Итого, кг"
private const val TOTAL_QTY_TEXT = "Итого, шт"

internal fun LazyListScope.bakeryTSXDetailTableSection(
    data: BakeryTSXDetailUI,
    currentSort: BakeryTSXSortUI?,
    isPaging: Boolean,
    onSort: (BakeryTSXOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.BAKERY_TSX,
) {
    val headers = createHeaders(
        currentSort = currentSort,
        onSort = onSort,
        widgetType = widgetType
    )

    // Rows go in this order: the kg total, the quantity total, then the detail rows. listOfNotNull
    // drops a null total, so its row is skipped. For example, if totalKg is null, the quantity
    // total comes first.
    val rowsTable = createTotalDataRows(
        items = listOfNotNull(data.totalKg),
        totalText = TOTAL_KG_TEXT,
        widgetType = widgetType
    ) + createTotalDataRows(
        items = listOfNotNull(data.totalQty),
        totalText = TOTAL_QTY_TEXT,
        widgetType = widgetType
    ) + createDataRows(data = data.data, widgetType = widgetType)

    // The bottom header row sets the column count. last() throws if createHeaders returns no rows.
    val columnCount = headers.last().size
    // Widths are assigned by column position. For example, 12 columns give three at 110dp, one at
    // 80dp, six at 150dp and two at 140dp.
    val columnWidths = List(columnCount) { index ->
        when (index) {
            0, 1, 2 -> COLUMN_WIDTH_110
            3 -> COLUMN_WIDTH_80
            4, 5, 6, 7, 8, 9 -> COLUMN_WIDTH_150
            else -> COLUMN_WIDTH_140
        }
    }

    lazyTableGridWithMultipleHeaders(
        rows = rowsTable,
        columnsWidth = columnWidths,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging
    )
}
