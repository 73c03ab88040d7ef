/*
 * Turns the cluster RTO forecast table's load state into lazy list items. Error and Empty both
 * show a stub wired to the same retry callback, and Loading shows a placeholder table. Content
 * passes its data and paging flag on to the caller's builder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailTableModel

/**
 * content is a plain function, not a LazyListScope extension, so the caller adds its rows through
 * a scope it has captured itself.
 */
fun LazyListScope.rtoForecastClusterDetailTableBlock(
    state: RtoForecastClusterTableState,
    onRetryButtonClick: () -> Unit,
    content: (data: RtoForecastClusterDetailTableModel, isPaging: Boolean) -> Unit
) {
    when (state) {
        RtoForecastClusterTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        RtoForecastClusterTableState.Loading -> lazyLoadingTable()
        // Empty gets a retry button too, so the user can reload the table when it comes back
        // empty.
        RtoForecastClusterTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        is RtoForecastClusterTableState.Content -> content(state.data, state.isPaging)
    }
}
