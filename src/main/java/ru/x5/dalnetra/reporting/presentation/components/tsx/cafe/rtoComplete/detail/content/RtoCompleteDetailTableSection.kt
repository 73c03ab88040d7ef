/*
 * Shows the category detail as a sortable table that asks for more data as the user scrolls. One
 * LazyListState is shared by the sort-reset effect, the end-of-list tracker and the grid, so the
 * scroll reset and the end detection both act on the list that is actually shown. Headers carry
 * the current sort and the sort callback, and rows are built from the items.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content.table.createRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi

/**
 * Both scroll states default to remembered instances, and a caller can pass its own to control or
 * observe scrolling from outside.
 */
@Composable
fun RtoCompleteDetailTableSection(
    modifier: Modifier = Modifier,
    items: List<RtoCompleteCategoryUi>,
    currentSort: RtoCompleteSortUi?,
    isPaging: Boolean,
    onLoadMore: () -> Unit,
    onSort: (RtoCompleteOrderFieldUi) -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_RTO_COMPLETE_TSX,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
) {

    // Jump back to the first row whenever the sort changes.
    LaunchedEffect(currentSort) {
        // The effect also runs when the section first enters composition, so the list starts at
        // the top as well as after each sort change.
        lazyListState.scrollToItem(0)
    }
    // The tracker gets the same list state as TableGrid, so the end it watches is the end of the
    // grid's list.
    ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)

    Column(
        modifier = modifier,
    ) {
        // Headers are rebuilt with currentSort on each recomposition, and sort actions from them
        // go to onSort.
        val headers = createHeaders(currentSort = currentSort, onSort = onSort)
        val rows = createRows(items = items)
        // Base widths come from the first header row, one per cell, and AdaptiveTableGrid passes
        // its resulting widths to TableGrid.
        val baseWidths = headers.first().map { it.width }

        AdaptiveTableGrid(columnsWidth = baseWidths) { columnWidths ->
            TableGrid(
                headers = headers,
                content = rows,
                columnWidth = columnWidths,
                widgetType = widgetType,
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
            )
        }
    }
}
