/*
 * Places the NPS detail table into a lazy list. It takes the first header set, builds rows from
 * the items and gives each header one column width. It then passes all of these, with the shared
 * horizontal scroll state, to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailItemUI

private val FIRST_COLUMN_WIDTH: Dp = 140.dp
private val DEFAULT_COLUMN_WIDTH: Dp = 120.dp

internal fun LazyListScope.npcTSXTableSection(
    data: List<NpcTSXDetailItemUI>,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.NPS_TSX,
) {
    // first() throws NoSuchElementException if the header provider returns no header lists.
    val headers = getNpcTSXTableHeaders().first()
    val tableRows = getNpcTSXTableRows(data = data)
    // The first column is wider than the rest, so three headers give widths of 140, 120 and 120
    // dp.
    val columnsWidth: List<Dp> =
        List(headers.size) { index ->
            if (index == 0) FIRST_COLUMN_WIDTH else DEFAULT_COLUMN_WIDTH
        }

    lazyTableGrid(
        rows = tableRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
