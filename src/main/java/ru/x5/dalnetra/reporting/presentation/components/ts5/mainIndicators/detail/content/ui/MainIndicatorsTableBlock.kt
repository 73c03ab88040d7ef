/*
 * Builds the main-indicators table inside a lazy list. The table state is mapped to body cells,
 * and an empty state is replaced by a retry stub. Each header row becomes header cells, some of
 * which span their neighbouring column. Header cells pass sort clicks on with their column, and
 * the grid gets one width per column entry.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGridWithMultipleHeaders
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableHeaderRowUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.mapToCellContent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

fun LazyListScope.mainIndicatorsTableBlock(
    tableState: TableUIState<MainIndicatorsUIColumns>,
    horizontalScrollState: ScrollState,
    onHeaderRowClick: ((MainIndicatorsUIColumns) -> Unit)? = null,
    onRetryClick: () -> Unit,
    widgetType: WidgetType = WidgetType.MAIN_RTO_TS5
) {
    // Data and NextPageLoading are mapped with widgetType, while FullLoading is mapped without
    // passing it.
    val cells = when (tableState) {
        is TableUIState.Data -> tableState.mapToCellContent(widgetType)
        is TableUIState.Empty -> emptyList()
        is TableUIState.FullLoading -> tableState.mapToCellContent()
        is TableUIState.NextPageLoading -> tableState.mapToCellContent(widgetType)
    }

    // An empty table shows only the retry stub, and returning here keeps the headers and grid from
    // being emitted.
    if (tableState is TableUIState.Empty) {
        lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
        return
    }

    // Header rows are handled by index because merging depends on which header row a column is in,
    // and skipped carries state only between columns of one row.
    val headersCells = tableState.headers.mapIndexed { index, headerRowState: TableHeaderRowUIState<MainIndicatorsUIColumns> ->
        var skipped = 0

        headerRowState.columns.mapNotNull { (columnsUI, headerState) ->
            // The column after a merged header cell is covered by it and gets no cell of its own
            if (skipped != 0) {
                // Resetting to zero drops exactly one following column per merged cell, whatever
                // count getMerged returned.
                skipped = 0
                return@mapNotNull null
            }

            // The merge count is kept for the next iteration and also passed as mergeCells, so the
            // drawn cell spans the column it hides.
            skipped = columnsUI.getMerged(
                headerIndex = index
            )

            // Cells titled with either of these keys draw no bottom border, and untitled cells
            // draw no top border.
            val isVisibleBorderBottom = headerState.title?.key != "main_indicators_header_part_turnover"
                    && headerState.title?.key != "main_indicators_header_group"
            val isVisibleBorderTop = headerState.title?.key != null

            cellContent(
                mergeCells = skipped,
                bottomBorder = isVisibleBorderBottom,
                topBorder = isVisibleBorderTop
            ) { _, _ ->
                LazyTableHeaderCell(
                    title = headerState.title?.let { stringResource(it) }.orEmpty(),
                    order = headerState.sort,
                    onSortClick = {
                        onHeaderRowClick?.invoke(columnsUI)
                    },
                    widgetType = widgetType
                )
            }
        }
    }

    // Widths come from every column entry in declaration order, however many header cells a row
    // has after merging.
    lazyTableGridWithMultipleHeaders(
        rows = cells,
        columnsWidth = MainIndicatorsUIColumns.entries.map { it.width.dp },
        headers = headersCells,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType
    )
}

/**
 * Only TodaySum, WeekSum and YearSum in header row 0 report 1, and every other case reports 0. A
 * row 0 listing Title, TurnoverPart, TodaySum, TodayAmount, WeekSum, WeekAmount, YearSum,
 * YearAmount yields five cells, while deeper rows keep all eight.
 */
private fun MainIndicatorsUIColumns.getMerged(headerIndex: Int): Int {
    return when (this) {
        MainIndicatorsUIColumns.Title -> 0
        MainIndicatorsUIColumns.TurnoverPart -> 0
        MainIndicatorsUIColumns.TodaySum -> {
            when (headerIndex) {
                0 -> 1
                else -> 0
            }
        }

        MainIndicatorsUIColumns.TodayAmount -> 0
        MainIndicatorsUIColumns.WeekSum -> {
            when (headerIndex) {
                0 -> 1
                else -> 0
            }
        }

        MainIndicatorsUIColumns.WeekAmount -> 0
        MainIndicatorsUIColumns.YearSum -> {
            when (headerIndex) {
                0 -> 1
                else -> 0
            }
        }

        MainIndicatorsUIColumns.YearAmount -> 0
    }
}
