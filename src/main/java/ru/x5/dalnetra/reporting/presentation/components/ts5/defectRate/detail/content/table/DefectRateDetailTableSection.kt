/*
 * Builds the defect-rate detail table as a lazy grid. It derives data rows and headers from the
 * list model, the current sort and the widget type. It gives every column the same width and
 * passes all of this, with the shared horizontal scroll state, to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi

private val DEFAULT_COLUMN_WIDTH = 120.dp

internal fun LazyListScope.defectRateDetailTableSection(
    items: DefectRateListTableModelUi,
    currentSort: DefectRateSortUi?,
    onSort: (DefectRateOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.DEFECT_RATE_TS5,
    horizontalScrollState: ScrollState
) {
    val dataRows = createDataRows(items = items.items, widgetType = widgetType)
    // createHeaders returns a collection, and only its first entry is used as the header row,
    // which also sets the column count.
    val headers = createHeaders(currentSort = currentSort, onSort = onSort, widgetType = widgetType).first()
    // The list has one width per header, so a header row of 5 columns gives five widths of 120 dp
    // each.
    val columnsWidth = List(headers.size) { DEFAULT_COLUMN_WIDTH }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
