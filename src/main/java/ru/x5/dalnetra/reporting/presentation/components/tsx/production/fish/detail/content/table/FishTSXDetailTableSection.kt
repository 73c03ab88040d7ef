/*
 * Adds the fish detail table to a lazy list. Headers are built from the current sort and the sort
 * callback. An optional total row goes ahead of the data rows. Each column gets a fixed width by
 * its index in the last header row. All of this, with the shared horizontal scroll state and the
 * paging flag, is passed to lazyTableGridWithMultipleHeaders.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXSortUI

// Ширины колонок
private val COLUMN_WIDTH_90 = 90.dp
private val COLUMN_WIDTH_110 = 110.dp
private val COLUMN_WIDTH_140 = 140.dp
private val COLUMN_WIDTH_100 = 100.dp
private val COLUMN_WIDTH_160 = 160.dp

fun LazyListScope.fishTSXDetailTableSection(
    data: FishTSXDetailUI,
    currentSort: FishTSXSortUI?,
    isPaging: Boolean,
    onSort: (FishTSXOrderFieldUI) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.FISH_TSX
) {
    val headers = createHeaders(currentSort, onSort, widgetType)
    // When totalKg is null, listOfNotNull yields an empty list and no total row is added;
    // otherwise the total row comes first.
    val tableRows = createTotalDataRows(listOfNotNull(data.totalKg), widgetType) + createDataRows(data.data, widgetType)
    // The last header row's cell count sets the column count, so headers must not be empty or
    // last() throws. Index 0 gets 160dp, and index 8 or beyond falls back to 140dp.
    val columnWidths = headers.last().indices.map { index ->
        when (index) {
            0 -> COLUMN_WIDTH_160
            1 -> COLUMN_WIDTH_110
            2 -> COLUMN_WIDTH_90
            3 -> COLUMN_WIDTH_90
            4 -> COLUMN_WIDTH_100
            5 -> COLUMN_WIDTH_100
            6 -> COLUMN_WIDTH_140
            7 -> COLUMN_WIDTH_140
            else -> COLUMN_WIDTH_140
        }
    }
    lazyTableGridWithMultipleHeaders(
        tableRows,
        columnWidths,
        headers,
        horizontalScrollState,
        widgetType,
        isPaging
    )
}
