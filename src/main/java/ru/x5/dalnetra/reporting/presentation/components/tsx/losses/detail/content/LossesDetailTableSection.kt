/*
 * Builds the losses detail table as lazy-list grid rows. Sort-aware headers and data rows are
 * derived from the category items, and column widths are computed from the row length. Everything
 * is then handed to lazyTableGrid along with the shared horizontal scroll state and the paging
 * flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

@Suppress("LongParameterList")
internal fun LazyListScope.lossesDetailTableSection(
    items: List<LossesCategoryUi>,
    currentSort: LossesSortUi?,
    isPaging: Boolean,
    onSortByRto: () -> Unit = {},
    onSortByWriteOff: () -> Unit = {},
    onSortByInventories: () -> Unit = {},
    onSortByLosses: () -> Unit = {},
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.LOSSES_TSX,
) {
    // Only the first header row returned is used.
    val headers = createHeaders(
        currentSort,
        onSortByRto,
        onSortByWriteOff,
        onSortByInventories,
        onSortByLosses,
        widgetType = widgetType
    ).first()
    val dataRows = createDataRows(items, widgetType = widgetType)
    // Column count comes from the first data row, so dataRows must not be empty, because first()
    // throws on an empty list.
    val columnsCount = dataRows.first().size

    // The first column is wider; for 5 columns this gives 180, 140, 140, 140 and 140 dp.
    val columnsWidth = List(columnsCount) { index ->
        if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
    }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        isPaging = isPaging,
        widgetType = widgetType
    )
}

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp
