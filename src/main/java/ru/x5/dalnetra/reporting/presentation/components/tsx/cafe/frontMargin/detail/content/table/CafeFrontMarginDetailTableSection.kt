/*
 * Renders a sortable, paged table of cafe front-margin categories. Header and row data are built
 * from the current sort and the items, and the first header row's widths go to AdaptiveTableGrid,
 * which passes its own widths to TableGrid. The same LazyListState drives TableGrid, end-of-list
 * paging and the scroll reset on sort change.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSortUI

/**
 * Sort taps go straight to onSort, so the caller must supply the new currentSort for the header
 * and the scroll reset to update.
 */
@Composable
internal fun CafeFrontMarginDetailTableSection(
    items: List<CafeFrontMarginCategoryUI>,
    currentSort: CafeFrontMarginSortUI?,
    isPaging: Boolean,
    onLoadMore: () -> Unit,
    onSort: (CafeFrontMarginOrderFieldUI) -> Unit,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
) {
    // Scroll back to the top whenever the sort changes
    LaunchedEffect(key1 = currentSort) {
        // The effect also runs on first composition, because LaunchedEffect starts once and then
        // restarts on each new key.
        lazyListState.scrollToItem(0)
    }

    // This shares lazyListState with TableGrid, so reaching the end of the rendered rows is what
    // calls onLoadMore.
    OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Headers and rows are rebuilt on every recomposition, since neither call is wrapped in
        // remember.
        val headers = createHeaders(currentSort = currentSort, onSort = onSort)
        val rows = createRows(items = items)
        // first() needs at least one header row; its cell widths become the per-column starting
        // widths.
        val columnWidth = headers.first().map { it.width }
        AdaptiveTableGrid(
            columnsWidth = columnWidth,
        ) { columnsWidths ->
            TableGrid(
                headers = headers,
                content = rows,
                columnWidth = columnsWidths,
                widgetType = widgetType,
                modifier = Modifier.Companion.padding(bottom = HaloTheme.spacings.m6),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
            )
        }
    }
}
