/*
 * Adds the table part of the detail screen to a lazy list, with one item per state: a loading
 * placeholder, an error stub or an empty stub (both wired to the retry callback), or the data
 * grid. For content, headers are built from the selected period, the current sort and the sort
 * callback, and each item is mapped to a row. Column widths come from the first row's cell count,
 * and the grid also receives the paging flag from the state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastTableUIState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper.toTableRowContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

fun LazyListScope.rtoForecastDetailTableSection(
    state: RtoForecastTableUIState,
    selectedPeriod: String,
    sortField: RtoForecastTSXSortUI?,
    onSort: (RtoForecastTSXOrderFieldUI) -> Unit,
    onRetry: () -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType = WidgetType.RTO_FORECAST_TSX
) {
    when (state) {
        is RtoForecastTableUIState.Loading -> {
            // While loading, only the table placeholder is shown, so nothing real is shown yet.
            item { LoadingTable() }
        }

        is RtoForecastTableUIState.Error -> {
            item { ErrorStub(onRetryButtonClick = onRetry) }
        }

        is RtoForecastTableUIState.Empty -> {
            item { EmptyDataStub(onRetryButtonClick = onRetry) }
        }

        is RtoForecastTableUIState.Content -> {
            val data = state.items
            // Only the first element of the returned header collection is passed to the grid.
            val headers = getRtoForecastDetailTableHeaders(
                selectedPeriod, sortField, onSort
            ).first()
            val rows = data.map { it.toTableRowContent() }
            // Content with no rows shows the same empty stub as the Empty state. The return is
            // needed because the width list below reads rows.first(), which throws on an empty
            // list, and it also keeps the grid from being added.
            if (rows.isEmpty()) {
                item {
                    EmptyDataStub(onRetryButtonClick = onRetry)
                }
                return
            }

            // The first column is wider than the rest
            val widthForColumns = List(rows.first().size) { index ->
                if (index == 0) FIRST_COL_WIDTH else DEFAULT_COL_WIDTH
            }

            // The width list has one entry per cell of the first row, so a first row of five cells
            // gives 180, 140, 140, 140 and 140 dp.
            lazyTableGrid(
                rows = rows,
                columnsWidth = widthForColumns,
                headers = headers,
                horizontalScrollState = horizontalScrollState,
                widgetType = widgetType,
                isPaging = state.isAppending
            )
        }
    }
}

private val FIRST_COL_WIDTH = 180.dp
private val DEFAULT_COL_WIDTH = 140.dp
