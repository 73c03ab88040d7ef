/*
 * Builds the meat TSX detail table inside a lazy list. Headers come from the current sort and the
 * sort callback, and a single totals-in-kg row is placed above the data rows. Each column gets a
 * width, and everything is passed to lazyTableGridWithMultipleHeaders.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatSortUI

/**
 * Label passed with the totals row to createTotalDataRows.
 */
private const val TOTAL_KG_TEXT = "Итого, кг"
private val COLUMN_WIDTH_150: Dp = 150.dp
private val COLUMN_WIDTH_110: Dp = 110.dp
private val COLUMN_WIDTH_100: Dp = 100.dp
private val COLUMN_WIDTH_140: Dp = 140.dp

fun LazyListScope.meatTSXDetailTableSection(
    data: MeatDetailUI,
    currentSort: MeatSortUI?,
    isPaging: Boolean,
    onSort: (MeatOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.MEAT_TSX,
) {
    val headers = createHeaders(currentSort, onSort, widgetType)
    val totalKgRows = createTotalDataRows(listOf(data.totalKg), TOTAL_KG_TEXT, widgetType)
    val dataRows = createDataRows(data.data, widgetType)
    // The totals row is concatenated first so it renders above the data rows.
    val rows = totalKgRows + dataRows

    // The last header row sets the column count, so headers must not be empty or last() throws.
    // For example, 9 columns give widths 150, 110, 100, 100, 100, 100, 140, 140, 140 dp.
    val columnsWidth = List(headers.last().size) { index ->
        when (index) {
            0 -> COLUMN_WIDTH_150
            1 -> COLUMN_WIDTH_110
            2 -> COLUMN_WIDTH_100
            3 -> COLUMN_WIDTH_100
            4 -> COLUMN_WIDTH_100
            5 -> COLUMN_WIDTH_100
            else -> COLUMN_WIDTH_140
        }
    }

    lazyTableGridWithMultipleHeaders(
        rows,
        columnsWidth,
        headers,
        horizontalScrollState,
        widgetType,
        isPaging,
    )
}
