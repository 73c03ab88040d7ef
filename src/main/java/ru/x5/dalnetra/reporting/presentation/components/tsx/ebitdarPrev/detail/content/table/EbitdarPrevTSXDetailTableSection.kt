/*
 * Adds the detail table to a lazy list. It takes the header row, builds the data rows from the UI
 * models and wires each row's toggle to openOrCloseRow. It then hands both, with per-column widths
 * and the caller's shared horizontal scroll state, to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.EbitdarPrevTSXDetailUI

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

fun LazyListScope.ebitdarPrevTSXDetailTableSection(
    data: List<EbitdarPrevTSXDetailUI>,
    openOrCloseRow: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
) {
    // first() never throws here, because createTableHeaders always returns exactly one row.
    val headers = createTableHeaders(widgetType = widgetType).first()
    val dataRows = createDataRows(data, { id -> openOrCloseRow(id) }, widgetType = widgetType)

    // Widths are derived from the headers, one per column: the five headers give 180, 140, 140,
    // 140 and 140 dp.
    val columnsWidth = headers.mapIndexed { index, _ ->
        if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
    }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
