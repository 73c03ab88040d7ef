/*
 * Adds the EBITDAR forecast detail table to a lazy list. It combines the header row, data rows
 * built from the category items with an expand or collapse callback, and per-column widths. It
 * passes them with the shared horizontal scroll state to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastCategoryUi

/**
 * The first column is wider than the others. With five headers the widths are 180, 140, 140, 140
 * and 140 dp.
 */
private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

internal fun LazyListScope.ebitdarForecastDetailTableSection(
    items: List<EbitdarForecastCategoryUi>,
    openOrCloseRow: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EBITDAR_FORECAST_TS5,
) {
    val headers = createTableHeaders().first()
    val rows = createDataRows(
        items = items,
        openOrCloseRow = { openOrCloseRow(it) },
    )

    // The width list length follows the header count, so the header and width lists always match
    // in size.
    val columnsWidth = List(headers.size) { index ->
        if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
    }

    // The horizontal scroll state comes from the caller, so header and rows scroll together with
    // anything else that holds the same state.
    lazyTableGrid(
        rows = rows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
