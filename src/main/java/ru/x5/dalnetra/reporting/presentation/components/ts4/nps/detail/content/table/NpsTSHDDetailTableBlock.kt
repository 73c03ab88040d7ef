/*
 * Adds the table part of the TSHD NPS detail list as lazy list items. A period selector always
 * comes first, then exactly one branch chosen by the table state. Only loaded data reaches the
 * caller's row builder.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDTableState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailUI

/**
 * The month button, then the table in its state: a loader, an error or no-data stub with retry,
 * or the rows that [content] adds.
 */
fun LazyListScope.npsTSHDDetailTableBlock(
    tableState: NpsTSHDTableState,
    periodTitle: String,
    onRetryClick: () -> Unit,
    onMonthClick: () -> Unit,
    content: LazyListScope.(NpsTSHDDetailUI) -> Unit,
) {
    // Emitted before the state check, so the month can be changed while the table loads or after
    // it failed.
    lazySelectionListButton(periodText = periodTitle, onFilterClick = onMonthClick)
    when (tableState) {
        NpsTSHDTableState.Loading -> lazyLoadingTable()
        NpsTSHDTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryClick)
        // Empty gets the same retry callback as Error, so a month that returned no data can be
        // reloaded.
        NpsTSHDTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
        is NpsTSHDTableState.Content -> content(tableState.data)
    }
}
