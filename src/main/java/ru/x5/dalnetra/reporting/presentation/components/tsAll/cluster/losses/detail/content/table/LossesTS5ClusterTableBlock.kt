/*
 * Turns the table's load state into lazy list items. Error and empty states show stubs whose
 * action calls onRefresh, loading shows a placeholder table, and content hands the data and paging
 * flag to the caller's content builder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailUI

internal fun LazyListScope.lossesTS5ClusterTableBlock(
    state: LossesTS5ClusterTableState,
    onRefresh: () -> Unit,
    content: (data: LossesTS5ClusterDetailUI, isPaging: Boolean) -> Unit
) {
    when (state) {
        // The error stub and the empty stub both wrap the same onRefresh, so retrying from either
        // runs the same refresh.
        LossesTS5ClusterTableState.Error -> lazyErrorStub { onRefresh() }
        LossesTS5ClusterTableState.Loading -> lazyLoadingTable()
        // An empty result gets its own stub rather than an empty grid, and can still trigger a
        // refresh.
        LossesTS5ClusterTableState.Empty -> lazyEmptyDataStub { onRefresh() }
        is LossesTS5ClusterTableState.Content -> content(state.data, state.isPaging)
    }
}
