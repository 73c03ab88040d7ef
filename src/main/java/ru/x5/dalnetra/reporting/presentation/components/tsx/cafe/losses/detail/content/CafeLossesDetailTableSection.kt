package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content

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
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content.table.createRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi

/**
 * Renders the sortable, paged losses table. Paging state is passed through as isLoadingMore.
 */
@Composable
fun CafeLossesDetailTableSection(
    items: List<CafeLossesCategoryUi>,
    currentSort: CafeLossesSortUi,
    isPaging: Boolean,
    onLoadMore: () -> Unit,
    onSort: (CafeLossesOrderFieldUi) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    widgetType: WidgetType = WidgetType.CAFE_LOSSES_TSX
) {
    // Scroll back to the top whenever the sort changes
    LaunchedEffect(currentSort) {
        // The effect is keyed on currentSort, so it also runs on first composition. After that it
        // reruns only when the sort value is no longer equal to the previous one.
        lazyListState.scrollToItem(0)
    }

    ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)

    Column(modifier = modifier) {
        // Headers are rebuilt on every recomposition so the header cells reflect currentSort and
        // use the latest onSort.
        val headers: List<List<CellContentInfo>> = createHeaders(currentSort, onSort)
        val body: List<List<CellContentInfo>> = createRows(items)

        // Column widths come from the first header row only, so every other header and body row
        // must have the same column count. If createHeaders returns no rows, first() throws
        // NoSuchElementException.
        val columnsWidth = headers.first().map { it.width }
        AdaptiveTableGrid(
            columnsWidth,
        ) {
            TableGrid(
                headers = headers,
                content = body,
                columnWidth = columnsWidth,
                widgetType = widgetType,
                modifier = Modifier.padding(
                    bottom = HaloTheme.spacings.m6
                ),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
            )
        }
    }
}
