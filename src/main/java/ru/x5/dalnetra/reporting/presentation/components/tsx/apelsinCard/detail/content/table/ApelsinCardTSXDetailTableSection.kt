/*
 * Adds the detail table to a lazy list: it builds the header row and the data rows from the given
 * detail data, works out a width for each column from the number of header cells, and passes all
 * of it to lazyTableGrid together with the shared horizontal scroll state and the widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailUI

private val FIRST_COLUMN_WIDTH = 200.dp
private val SECOND_COLUMN_WIDTH = 100.dp

internal fun LazyListScope.apelsinCardTSXDetailTableSection(
    data: ApelsinCardTSXDetailUI,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.APELSIN_TSX,
) {
    // createHeaders returns a single header row, so first() takes that row; it has two cells, so
    // the width list below becomes [200.dp, 100.dp].
    val headers = createHeaders(widgetType).first()
    val tableRows = createDataRows(data.items, widgetType)
    lazyTableGrid(
        rows = tableRows,
        // The first column is wider than the rest
        columnsWidth = List(headers.size) { index ->
            if (index == 0) FIRST_COLUMN_WIDTH else SECOND_COLUMN_WIDTH
        },
        headers = headers,
        horizontalScrollState,
        widgetType
    )
}
