/*
 * Builds the store table for the detail screen as lazy-list items. Headers come from the current
 * sort, the onSort callback, the widget type and the hideYtd flag. Rows come from data.stores,
 * with onStoreClick. Both go to lazyTableGrid together with the column widths and the shared
 * horizontal scroll state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterSortUI

private val FIRST_COLUMN_WIDTH = 220.dp
private val SECOND_COLUMN_WIDTH = 110.dp

internal fun LazyListScope.apelsinTSXClusterTableSection(
    data: ApelsinTSXClusterDetailUI,
    isPaging: Boolean,
    currentSort: ApelsinTSXClusterSortUI?,
    onSort: (ApelsinTSXClusterOrderFieldUI) -> Unit,
    onStoreClick: (String) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.APELSIN_REFERRAL_TSX,
    hideYtd: Boolean = false,
) {
    // Only the first header row is used, and its size sets the column count.
    val header = createHeaders(currentSort, onSort, widgetType, hideYtd).first()
    val dataRows = createDataRows(data.stores, onStoreClick, widgetType, hideYtd)

    // There is one width per header column: 220dp for the first and 110dp for each other, so 4
    // headers give 220, 110, 110, 110.
    val columnsWidth = List(header.size) { index ->
        if (index == 0) FIRST_COLUMN_WIDTH else SECOND_COLUMN_WIDTH
    }

    lazyTableGrid(
        dataRows,
        columnsWidth,
        header,
        horizontalScrollState,
        widgetType,
        isPaging,
    )
}
