/*
 * Adds the online sales detail table to a lazy list: a month selector item, then one branch chosen
 * by the table state. Loading, error and empty states use shared stubs. Loaded data goes to the
 * caller's section builder, so chart and table layout are defined by the caller.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesTableState
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailUI

/**
 * The month button, then the table in its state: a loader, an error or no-data stub with retry,
 * or the table that [tableAndLineChartSection] adds.
 */
fun LazyListScope.onlineSalesDetailTableBlock(
    state: OnlineSalesTableState,
    currentMonth: String,
    onRetry: () -> Unit,
    onMonthClick: () -> Unit,
    tableAndLineChartSection: LazyListScope.(OnlineSalesDetailUI) -> Unit,
) {
    // Emitted in every state, so the month stays changeable while the table is loading or after it
    // failed.
    lazySelectionListButton(periodText = currentMonth, onFilterClick = onMonthClick)
    // Only one branch runs per composition, so the list never shows a stub and table rows
    // together.
    when (state) {
        OnlineSalesTableState.Loading -> lazyLoadingTable()
        OnlineSalesTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetry)
        OnlineSalesTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetry)
        is OnlineSalesTableState.Content -> tableAndLineChartSection(state.data)
    }
}
