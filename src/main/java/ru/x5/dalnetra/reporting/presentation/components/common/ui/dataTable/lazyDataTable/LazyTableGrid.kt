package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.ExpandableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo

/**
 * A table as items of the enclosing lazy list: [headers] as one sticky header row, then one item
 * per row of [rows]. The first cell of every row stays in place, the other cells scroll sideways
 * together with [horizontalScrollState]; [columnsWidth] gives each column's width, the first one
 * the pinned column's. While [isPaging], a loader follows the last row.
 */
fun LazyListScope.lazyTableGrid(
    rows: List<List<CellContentInfo>>,
    columnsWidth: List<Dp>,
    headers: List<CellContentInfo>,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType,
    isPaging: Boolean = false,
) = lazyTableGridWithMultipleHeaders(
    rows = rows,
    columnsWidth = columnsWidth,
    headers = listOf(headers),
    horizontalScrollState = horizontalScrollState,
    widgetType = widgetType,
    isPaging = isPaging,
)

/**
 * As [lazyTableGrid], with several header rows that stay pinned together above the rows.
 */
fun LazyListScope.lazyTableGridWithMultipleHeaders(
    rows: List<List<CellContentInfo>>,
    columnsWidth: List<Dp>,
    headers: List<List<CellContentInfo>>,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType,
    isPaging: Boolean = false,
) {
    stickyHeader {
        Column {
            headers.forEach { header ->
                PinnedFirstCellLazyRow(header, columnsWidth, horizontalScrollState, -1, widgetType)
            }
        }
    }
    items(rows.size) { index ->
        PinnedFirstCellLazyRow(rows[index], columnsWidth, horizontalScrollState, index, widgetType)
    }
    if (isPaging) {
        item { TableLoader() }
    }
}

@Composable
private fun PinnedFirstCellLazyRow(
    row: List<CellContentInfo>,
    columnsWidth: List<Dp>,
    horizontalScrollState: ScrollState,
    verticalIndex: Int,
    widgetType: WidgetType,
) {
    val pinned = row.firstOrNull() ?: return
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        LazyTableCell(
            modifier = Modifier
                .background(pinned.bgColor ?: HaloTheme.colors.surface)
                .fillMaxHeight()
                .then(columnsWidth.firstOrNull()?.let { Modifier.width(it) } ?: Modifier),
            showTopBorder = pinned.topBorder,
            showBottomBorder = pinned.bottomBorder,
        ) {
            ExpandableCell(pinned, verticalIndex = verticalIndex, horizontalIndex = 0, widgetType = widgetType)
        }
        LazyTableRow(
            content = row.drop(1),
            verticalIndex = verticalIndex,
            modifier = Modifier
                .fillMaxHeight()
                .horizontalScroll(horizontalScrollState),
            columnsWidth = columnsWidth.drop(1),
        )
    }
}
