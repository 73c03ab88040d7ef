/*
 * Builds the NPS detail table inside a lazy list. Sortable headers and data rows are assembled
 * first. Every column gets the same width. All of it goes to lazyTableGrid together with the
 * shared horizontal scroll state, so headers and rows scroll together.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.NpcColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.UiNpcColumnsSortOrder

private val DEFAULT_COLUMN_WIDTH = 100.dp

fun LazyListScope.npcDetailTableSection(
    data: NpcDetailTableUI,
    columnsState: UiNpcColumnsSortOrder,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.NPS_TS5,
    onSortClicked: (column: NpcColumnsName) -> Unit,
) {

    // Only the first header row is used, so the table has a single header line. first() throws if
    // the header list is empty.
    val tableHeaders = getNpcDetailTableHeaders(
        onSortClicked = onSortClicked,
        columnsState = columnsState,
    ).first()

    val tableRows = getNpcDetailTableRows(
        data = data,
    )

    // The column count comes from the headers, not the rows, and each column gets
    // DEFAULT_COLUMN_WIDTH. For example, three headers give [100.dp, 100.dp, 100.dp].
    val columnsWidth = tableHeaders.map { DEFAULT_COLUMN_WIDTH }

    lazyTableGrid(
        rows = tableRows,
        columnsWidth = columnsWidth,
        headers = tableHeaders,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
