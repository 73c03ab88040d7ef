/*
 * Assembles the poultry detail table inside a LazyListScope. The headers come from createHeaders
 * and carry the current sort and the onSort callback. The body is one totals row followed by the
 * data rows. A width is picked for each header column, and everything then goes to
 * lazyTableGridWithMultipleHeaders together with the shared horizontal scroll state and the paging
 * flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultrySortUI

private const val TOTAL_KG_TEXT = "Итого, кг"

private val COLUMN_WIDTH_100 = 100.dp
private val COLUMN_WIDTH_110 = 110.dp
private val COLUMN_WIDTH_140 = 140.dp
private val COLUMN_WIDTH_160 = 160.dp

/**
 * Секция таблицы детализации TSX
 */
internal fun LazyListScope.poultryTSXDetailTableSection(
    data: PoultryDetailUI,
    currentSort: PoultrySortUI?,
    isPaging: Boolean,
    onSort: (PoultryOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.POULTRY_TSX
) {
    val poultryTableHeaders = createHeaders(
        currentSort = currentSort,
        onSort = onSort,
        widgetType = widgetType
    )

    // data.totalKg is wrapped in a one-element list, so exactly one totals row, labelled with
    // TOTAL_KG_TEXT, sits above the rows from createDataRows.
    val dataRowsItems =
        createTotalDataRows(listOf(data.totalKg), TOTAL_KG_TEXT, widgetType) +
                createDataRows(data.data, widgetType)
    // The column count comes from the last header row, and last() throws if createHeaders returns
    // no rows.
    val columnsCount = poultryTableHeaders.last().size
    val columnsWidth: List<Dp> = buildList {
        // Widths are chosen by index: for example, eight columns give 160, 110, 100, 100, 100,
        // 100, 140 and 140 dp, and any column past index 5 gets 140 dp.
        repeat(columnsCount) { columnIndex ->
            val dp = when (columnIndex) {
                0 -> COLUMN_WIDTH_160
                1 -> COLUMN_WIDTH_110
                2 -> COLUMN_WIDTH_100
                3 -> COLUMN_WIDTH_100
                4 -> COLUMN_WIDTH_100
                5 -> COLUMN_WIDTH_100
                else -> COLUMN_WIDTH_140
            }
            add(dp)
        }
    }

    lazyTableGridWithMultipleHeaders(
        columnsWidth = columnsWidth,
        rows = dataRowsItems,
        headers = poultryTableHeaders,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
