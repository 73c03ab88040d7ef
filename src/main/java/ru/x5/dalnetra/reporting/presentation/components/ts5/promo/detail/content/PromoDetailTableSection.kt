/*
 * Builds the promo table inside a lazy list. It takes the first header row from the header factory
 * and turns the category items and their expansion map into rows. It gives every column the same
 * width and passes everything to the shared grid renderer with the caller's horizontal scroll
 * state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.ExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content.table.createTableHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi

/**
 * The single width given to every column; one copy per header is created below.
 */
private val DEFAULT_COLUMN_WIDTH = 100.dp


fun LazyListScope.promoDetailTableSection(
    items: List<PromoCategoryUi>,
    currentSort: PromoSortUi?,
    onSortByName: () -> Unit = {},
    onSortByNumSales: () -> Unit = {},
    onSortBySumSales: () -> Unit = {},
    horizontalScrollState: ScrollState,
    expandedRows: Map<String, ExpandedRowState>,
    onToggleRow: (String) -> Unit,
    widgetType: WidgetType = WidgetType.PROMO_TS5,
) {
    // first() keeps only the leading header row returned by createTableHeaders and throws if that
    // list is empty; the three sort callbacks are forwarded to the header cells.
    val headers = createTableHeaders(
        currentSort = currentSort,
        onSortByName = onSortByName,
        onSortByNumSales = onSortByNumSales,
        onSortBySumSales = onSortBySumSales
    ).first()

    // Categories found in expandedRows get their child rows inserted right after them, and
    // onToggleRow is wired to each category's first cell.
    val dataRows = createDataRows(
        items = items,
        expandedRows = expandedRows,
        onToggleRow = onToggleRow
    )

    // Создаем список ширин колонок (все одинаковой ширины)
    val columnsWidth = List(headers.size) { DEFAULT_COLUMN_WIDTH }

    // The header row's size sets the column count, so the widths list always has exactly one entry
    // per header.
    lazyTableGrid(
        rows = dataRows,
        columnsWidth = columnsWidth,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
