/*
 * Turns a list of loss categories into a horizontally scrollable lazy table grid. Headers come
 * from createHeaders, using the current sort and the four sort callbacks. Rows come from
 * createDataRows. Column widths are derived from the header count, and everything goes to
 * lazyTableGrid together with the shared scroll state and the paging flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

/**
 * The first column is wider than the rest; these two values set the width of every column.
 */
private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp

fun LazyListScope.lossesTSHDDetailTableSection(
    items: List<LossesTSHDCategoryUi>,
    currentSort: LossesSortUi?,
    isPaging: Boolean,
    widgetType: WidgetType = WidgetType.LOSSES_TSHD,
    onSortByLosses: () -> Unit = {},
    onSortByWriteOffFact: () -> Unit = {},
    onSortByWriteOff: () -> Unit = {},
    onSortByInventories: () -> Unit = {},
    horizontalScrollState: ScrollState,
) {
    // Only the first header row is used, and first() throws if createHeaders returns an empty
    // list. The sort callbacks default to no-ops, so tapping such a header does nothing.
    val headers = createHeaders(
        currentSort = currentSort,
        onSortByWriteOffFact = onSortByWriteOffFact,
        onSortByWriteOff = onSortByWriteOff,
        onSortByInventories = onSortByInventories,
        onSortByLosses = onSortByLosses,
    ).first()
    val rows = createDataRows(items)

    // There is one width per header cell; for example, 5 headers give 180, 140, 140, 140, 140 dp.
    // The count comes from the headers, not from the rows.
    val columns = List(headers.size) { index ->
        if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
    }

    lazyTableGrid(
        rows = rows,
        columnsWidth = columns,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
        isPaging = isPaging,
    )
}
