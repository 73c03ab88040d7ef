/*
 * Picks what the cluster daily-turnover table puts into a lazy list, based on its current state.
 * For content, it hands the table data and the paging flag to a builder supplied by the caller.
 * Otherwise it emits a shared error, empty-data or loading stub.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.RtoDailyClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel

fun LazyListScope.rtoDailyClusterDetailTableBlock(
    state: RtoDailyClusterTableState,
    onRetryButtonClick: () -> Unit,
    content: (RtoDailyClusterDetailTableModel, Boolean) -> Unit,
) {
    when (state) {
        is RtoDailyClusterTableState.Content -> content(state.data, state.isPaging)
        RtoDailyClusterTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        // The empty stub gets the same retry callback as the error stub, so the user can
        // re-request data from either state.
        RtoDailyClusterTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        RtoDailyClusterTableState.Loading -> lazyLoadingTable()
    }
}
