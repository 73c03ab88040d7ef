/*
 * Lays out local inventory categories as a table grid inside a lazy list. The isCompleted flag
 * picks both the header builder and the row builder, so headers and rows always come from the same
 * completed or uncompleted pair. Only the first header row is used, and column widths are read
 * from it, so header and row cells share one set of widths. Sorting state goes into the headers,
 * and the horizontal scroll state and paging flag go straight to the grid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table.createCompletedHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table.createCompletedRows
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table.createUncompletedHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content.table.createUncompletedRows
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi

fun LazyListScope.localInventoryDetailTableSection(
    items: List<LocalInventoryCategoryUi>,
    currentSort: LocalInventorySortUi?,
    isCompleted: Boolean,
    isPaging: Boolean,
    onSort: (LocalInventoryOrderFieldUi) -> Unit,
    widgetType: WidgetType,
    horizontalScrollState: ScrollState,
) {
    // first() applies to whichever builder result is chosen, so only the first header row is kept;
    // an empty header list from the builder would throw.
    val headers = if (isCompleted) {
        createCompletedHeaders(currentSort, onSort, widgetType)
    } else {
        createUncompletedHeaders(currentSort, onSort, widgetType)
    }.first()

    // Rows are built with the same isCompleted choice as the headers, so their column count should
    // match the header widths passed below.
    val rows = if (isCompleted) {
        createCompletedRows(items, widgetType)
    } else {
        createUncompletedRows(items, widgetType)
    }

    // Column widths are taken in header order, so the nth width sizes the nth column in every row.
    lazyTableGrid(
        rows,
        headers.map { it.width },
        headers,
        horizontalScrollState,
        widgetType,
        isPaging
    )
}
