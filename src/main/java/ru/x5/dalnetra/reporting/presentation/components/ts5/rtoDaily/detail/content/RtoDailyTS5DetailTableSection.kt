/*
 * Builds the detail table for the content state. Data rows and an optional totals row are merged
 * into one list, and column widths come from the first row's cell count. A header row is built
 * from the current sort, and all of it goes to lazyTableGrid with the caller's horizontal scroll
 * state. Header clicks go back out through onSort, and the section keeps no state of its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content.table.createTotalsRow
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5ItemUiModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5TotalsUiModel

private val FIRST_COLUMN_WIDTH = 150.dp
private val DEFAULT_COLUMN_WIDTH = 130.dp

internal fun LazyListScope.rtoDailyTS5DetailTableSection(
    items: List<RtoDailyTS5ItemUiModel>,
    totalRow: RtoDailyTS5TotalsUiModel?,
    currentSort: RtoDailyTS5SortUi?,
    onSort: (RtoDailyTS5OrderFieldUi) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TS5,
) {
    val rows = getAllRows(
        items = items,
        totalRow = totalRow,
    )
    // Widths follow the cell count of the first row, which is the totals row when one exists. For
    // example, a four-cell row gives [150, 130, 130, 130] dp. The list of rows must not be empty,
    // because first() throws on an empty list.
    val widths: List<Dp> = rows.first().indices.map { idx ->
        if (idx == 0) FIRST_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
    }
    // createHeaders returns a list of header rows, and only the first one is passed to the grid.
    val headerRow = createHeaders(currentSort = currentSort, onSort = onSort).first()

    lazyTableGrid(
        rows = rows,
        columnsWidth = widths,
        headers = headerRow,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}

/**
 * Puts the totals row ahead of the data rows so it is drawn as the top row. For example, three
 * items plus totals give four rows, with the totals at index 0.
 */
private fun getAllRows(
    items: List<RtoDailyTS5ItemUiModel>,
    totalRow: RtoDailyTS5TotalsUiModel?,
): List<List<CellContentInfo>> {
    val rows = createDataRows(items)
    // When totalRow is null, createTotalsRow returns null and the data rows are returned
    // unchanged.
    createTotalsRow(totalRow)?.let {
        return listOf(it) + rows
    }
    return rows
}
