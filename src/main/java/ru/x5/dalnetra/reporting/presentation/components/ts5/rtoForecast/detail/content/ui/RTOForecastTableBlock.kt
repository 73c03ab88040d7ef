/*
 * Adds the RTO forecast table to a lazy list. It turns the first header row into sortable header
 * cells and the table state into row cells. It then emits either an empty-data stub with a retry
 * button or the grid with those headers, column widths and the shared horizontal scroll state.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.mapToCellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

/**
 * Because this is a LazyListScope extension, it emits list items into the caller's lazy list
 * instead of being a standalone composable.
 */
fun LazyListScope.rTOForecastTableBlock(
    tableState: TableUIState<RtoForecastColumnsUI>,
    horizontalScrollState: ScrollState,
    onHeaderRowClick: ((RtoForecastColumnsUI) -> Unit)? = null,
    onRetryClick: () -> Unit,
    widgetType: WidgetType = WidgetType.RTO_FORECAST_TS5
) {
    // Only the first header row is kept by first(), so tableState.headers must not be empty, or
    // this throws NoSuchElementException.
    val headers = tableState
        .headers
        .map {
            // Each column entry's key is the column passed to the sort callback. Its value
            // supplies the title resource and the current sort order.
            it.columns.map {
                // A missing title resource gives an empty string. A click does nothing when
                // onHeaderRowClick is null.
                cellContent { _, _ ->
                    LazyTableHeaderCell(
                        title = it.value.title?.let { stringResource(it) } ?: "",
                        order = it.value.sort,
                        onSortClick = { onHeaderRowClick?.invoke(it.key) },
                        widgetType = widgetType
                    )
                }
            }
        }
        .first()
    // Data and NextPageLoading rows are styled with widgetType, while FullLoading rows are mapped
    // without it. Since this when is an expression with no else branch, each new TableUIState
    // subtype needs a branch here.
    val items = when (tableState) {
        is TableUIState.Data -> tableState.mapToCellContent(widgetType)
        is TableUIState.Empty -> emptyList()
        is TableUIState.FullLoading -> tableState.mapToCellContent()
        is TableUIState.NextPageLoading -> tableState.mapToCellContent(widgetType)
    }
    // An Empty state emits only the stub and returns before the grid, so its headers are still
    // built above but never shown.
    if (tableState is TableUIState.Empty) {
        lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
        return
    }
    // Raw column widths from the state are converted to dp here.
    lazyTableGrid(
        rows = items,
        columnsWidth = tableState.getColumnsWidth().map { it.dp },
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}
