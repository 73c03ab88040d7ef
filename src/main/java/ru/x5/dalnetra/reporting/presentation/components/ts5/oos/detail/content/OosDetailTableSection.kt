/*
 * Renders the OOS detail table in one of two layouts, grouped by categories or a flat list, chosen
 * by isByCategories. The flag picks both the header builder and the row builder. Only the category
 * layout gets expansion state, selection sets, toggle callbacks and total. Column widths come from
 * the first header row and go to AdaptiveTableGrid, whose lambda passes the resulting widths to
 * TableGrid. One lazyListState is shared by TableGrid and the end-of-list tracker that calls
 * onLoadMore for paging.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosExpandedRowState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table.createByCategoriesRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table.createByListRows
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table.createByCategoriesHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content.table.createByListHeaders
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTotalUi

/**
 * The scroll states default to remembered instances, so a caller can pass its own to keep or
 * control the scroll position. The expansion maps, selection sets and toggle callbacks are read
 * only in the category layout.
 */
@Composable
fun OosDetailTableSection(
    items: List<OosCategoryUi>,
    isPaging: Boolean,
    isByCategories: Boolean,
    isHidePlu: Boolean,
    showCheckboxes: Boolean,
    total: OosTotalUi?,
    onLoadMore: () -> Unit,
    onToggleFirstLevelRow: (String) -> Unit,
    onToggleSecondLevelRow: (CategoryUi3Ident) -> Unit,
    onToggleFirstLevelCheckbox: (String) -> Unit,
    onToggleSecondLevelCheckbox: (String) -> Unit,
    selectedCategoryIds: Set<String>,
    selectedUi3Ids: Set<String>,
    expandedSecondLevelRows: Map<String, OosExpandedRowState>,
    expandedThirdLevelRows: Map<CategoryUi3Ident, OosExpandedRowState>,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    widgetType: WidgetType = WidgetType.OOS_TS5,
) {
    // This tracker watches the same lazyListState that TableGrid scrolls, so load-more requests
    // follow scrolling of the table rows themselves.
    ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the category headers receive total; the list headers are built from widgetType
        // alone.
        val headers = if (isByCategories) {
            createByCategoriesHeaders(widgetType, total)
        } else {
            createByListHeaders(widgetType)
        }
        // In list mode isHidePlu, showCheckboxes, the selection sets and the expansion maps are
        // not passed on, so changing them does not affect the rows.
        val rows = if (isByCategories) {
            createByCategoriesRows(
                items = items,
                showCheckboxes = showCheckboxes,
                isHidePlu = isHidePlu,
                expandedSecondLevelRows = expandedSecondLevelRows,
                expandedThirdLevelRows = expandedThirdLevelRows,
                onToggleFirstLevelRow = onToggleFirstLevelRow,
                onToggleSecondLevelRow = onToggleSecondLevelRow,
                onToggleFirstLevelCheckbox = onToggleFirstLevelCheckbox,
                onToggleSecondLevelCheckbox = onToggleSecondLevelCheckbox,
                selectedCategoryIds = selectedCategoryIds,
                selectedUi3Ids = selectedUi3Ids,
                widgetType = widgetType,
            )
        } else {
            createByListRows(
                items = items,
                widgetType = widgetType,
            )
        }
        // Widths are read from the first header row only, so the header builders must return at
        // least one row, or first() throws. For example, a first row of four headers yields a list
        // of four base widths.
        val columnWidth = headers.first().map { it.width }
        // TableGrid uses the columnsWidth that AdaptiveTableGrid supplies, not the raw columnWidth
        // list.
        AdaptiveTableGrid(columnWidth) { columnsWidth ->
            TableGrid(
                headers = headers,
                content = rows,
                columnWidth = columnsWidth,
                widgetType = widgetType,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = HaloTheme.spacings.m10,
                    end = 0.dp,
                    bottom = HaloTheme.spacings.m6,
                ),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
            )
        }
    }
}
