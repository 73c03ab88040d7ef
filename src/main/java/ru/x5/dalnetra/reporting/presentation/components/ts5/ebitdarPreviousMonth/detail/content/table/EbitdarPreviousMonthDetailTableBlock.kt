/*
 * Turns a table state into lazy list items. Loading, error and empty states emit shared stub
 * items, and only the content state is handed to the caller's lambda to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.EbitdarPreviousMonthTableState

/**
 * The same onRefresh callback drives the retry button of both the error stub and the empty stub.
 */
internal fun LazyListScope.ebitdarPreviousMonthDetailTableBlock(
    state: EbitdarPreviousMonthTableState,
    onRefresh: () -> Unit,
    content: (EbitdarPreviousMonthTableState.Content) -> Unit,
) {
    // The Content branch passes the smart-cast state, so the caller reads its data without
    // casting.
    when (state) {
        is EbitdarPreviousMonthTableState.Loading -> lazyLoadingTable()
        is EbitdarPreviousMonthTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is EbitdarPreviousMonthTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        is EbitdarPreviousMonthTableState.Content -> content(state)
    }
}
