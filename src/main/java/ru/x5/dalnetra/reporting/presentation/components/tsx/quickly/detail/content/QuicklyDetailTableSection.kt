package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table.createDataRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content.table.createTotalDataRow
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTotalCategoryUi

/**
 * Sortable table of categories topped by a total row. Scroll states can be passed in by the caller
 * so scroll position is kept outside this composable.
 */
@Composable
fun QuicklyDetailTableSection(
    items: List<QuicklyCategoryUi>,
    totalItems: QuicklyTotalCategoryUi,
    currentSort: QuicklySortUi,
    isPaging: Boolean,
    onLoadMore: () -> Unit,
    onSortByRto: () -> Unit,
    onSortByQuality: () -> Unit,
    onSortByPickingCycle: () -> Unit,
    onSortByStatus: () -> Unit,
    onSortByCollector: () -> Unit,
    modifier: Modifier = Modifier,
    widgetType: WidgetType = WidgetType.QUICKLY_TSX,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
) {
    // Keyed on currentSort, so it runs on first composition and on every sort change; after a
    // re-sort the list returns to the first row.
    LaunchedEffect(currentSort) {
        lazyListState.scrollToItem(0)
    }
    ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
    Column(
        modifier = modifier
    ) {
        val headers = createHeaders(
            currentSort,
            onSortByRto,
            onSortByQuality,
            onSortByPickingCycle,
            onSortByStatus,
            onSortByCollector
        )
        // The total row always comes first, so with an empty items list the table still shows one
        // row.
        val rows = listOf(createTotalDataRow(totalItems)) + createDataRows(items)
        // Widths come from the first header row; an empty headers list makes first() throw
        // NoSuchElementException.
        val columnsWidth = headers.first().map { column -> column.width }
        // TableGrid gets the widths that AdaptiveTableGrid hands back, not columnsWidth directly.
        AdaptiveTableGrid(columnsWidth) { columnsWidths ->
            TableGrid(
                headers = headers,
                content = rows,
                columnWidth = columnsWidths,
                modifier = Modifier.padding(vertical = 12.dp),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
                widgetType = widgetType
            )
        }
    }
}
