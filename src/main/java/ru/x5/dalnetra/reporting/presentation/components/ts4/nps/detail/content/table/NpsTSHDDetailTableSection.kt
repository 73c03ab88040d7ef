/*
 * Adds the NPS detail table to a lazy list by building headers and rows and handing them, with the
 * shared horizontal scroll state, to the generic table grid. Sort state flows in, and header
 * clicks flow back out through the callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDSortUI

/**
 * NPS TS4 Detail table.
 */
fun LazyListScope.npsTSHDDetailTableSection(
    data: NpsTSHDDetailUI,
    widgetType: WidgetType,
    horizontalScrollState: ScrollState,
    sort: NpsTSHDSortUI? = null,
    onSortClicked: (NpsTSHDOrderFieldUI) -> Unit = {},
) {
    // Only the single header row is used; first() cannot fail because createNpsHeaders always
    // returns one row.
    val headers = createNpsHeaders(sort, onSortClicked).first()
    val rows = createDataRows(data.items)
    // Column widths come from the header cells, so every body cell at the same index takes its
    // header's width.
    val columnWidth = headers.map { it.width }

    lazyTableGrid(
        rows = rows,
        columnsWidth = columnWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
