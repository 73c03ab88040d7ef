/*
 * Adds the detail table to a lazy list. It builds the header row and the data rows for the given
 * widget type. It then passes them, with column widths and the caller's horizontal scroll state,
 * to lazyTableGrid.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailUI

/**
 * Табличный блок детализации: ширины колонок берутся из заголовков.
 */
internal fun LazyListScope.apelsinReferralDetailTableSection(
    data: ApelsinReferralDetailUI,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType,
) {
    // createHeaders always returns exactly one row, so first() takes that row.
    val headers = createHeaders(widgetType).first()
    val dataRows = createDataRows(data.data, widgetType)
    // Widths follow header order, so column i of every data row gets the width of header i.
    val widths = headers.map { it.width }

    lazyTableGrid(
        rows = dataRows,
        columnsWidth = widths,
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
