/*
 * Builds the previous-month EBITDAR detail table inside a lazy list. It takes the first header row
 * for the widget type and turns the category tree into flat rows through createDataRows. It then
 * gives each column a width and passes everything to lazyTableGrid, which scrolls with the given
 * horizontal scroll state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthCategoryUi

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp
fun LazyListScope.ebitdarPreviousMonthDetailTableSection(
    items: List<EbitdarPreviousMonthCategoryUi>,
    openOrCloseRow: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5
) {
    val header = createTableHeaders(widgetType = widgetType).first()
    val data = createDataRows(items, widgetType = widgetType, openOrCloseRow = { openOrCloseRow(it) })
    // Each header column gets one width: the first, label column gets 180.dp and every other
    // column 140.dp, so five headers give [180, 140, 140, 140, 140].
    val columnWidthWeights =
        header.indices.mapIndexed { elementIndex, _ -> if (elementIndex == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH }

    lazyTableGrid(
        rows = data,
        columnsWidth = columnWidthWeights,
        headers = header,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
