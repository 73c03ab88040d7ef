/*
 * Builds the performance table inside a lazy list. It creates headers for the current sort, period
 * and widget type, takes the column widths from those headers, and passes both to lazyTableGrid
 * with rows built from the same period and widget type. The scroll state comes from the caller,
 * because this non-composable function cannot remember state itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceTableItemUI

fun LazyListScope.performanceDetailTableSection(
    items: PerformanceTableItemUI,
    currentSort: PerformanceSortUi?,
    currentPeriod: PerformancePeriod,
    onSort: (PerformanceOrderFieldUi) -> Unit,
    widgetType: WidgetType,
    horizontalScrollState: ScrollState,
) {
    // createHeaders must return at least one row, because first() throws on an empty collection.
    // Only that first row is used.
    val headers = createHeaders(
        currentSort = currentSort,
        currentPeriod = currentPeriod,
        onSort = onSort,
        widgetType = widgetType,
    ).first()
    // The widths follow the header cells in order, so headers of width 80, 120 and 60 give [80,
    // 120, 60].
    val columnsWidth = headers.map { it.width }

    lazyTableGrid(
        rows = createDataRows(
            items = items.items,
            currentPeriod = currentPeriod,
            widgetType = widgetType,
        ),
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
