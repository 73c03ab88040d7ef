/*
 * Chooses what the table area of a lazy list shows for each table state. Error and empty each show
 * a stub whose retry button calls onRefresh, and loading shows a placeholder table. Content passes
 * its data and paging flag to the caller's content builder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailUI

fun LazyListScope.apelsinTSXClusterTableBlock(
    state: ApelsinTSXClusterTableState,
    onRefresh: () -> Unit,
    content: (data: ApelsinTSXClusterDetailUI, isPagingActive: Boolean) -> Unit,
) {
    when (state) {
        ApelsinTSXClusterTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        // An empty result also offers a retry, using the same onRefresh as the error stub.
        ApelsinTSXClusterTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        ApelsinTSXClusterTableState.Loading -> lazyLoadingTable()
        is ApelsinTSXClusterTableState.Content -> content(state.data, state.isPaging)
    }
}
