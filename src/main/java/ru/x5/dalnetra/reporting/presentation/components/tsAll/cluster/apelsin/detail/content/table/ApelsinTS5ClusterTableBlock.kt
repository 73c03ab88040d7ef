/*
 * Emits the table region of the cluster detail list according to the current table state. Error,
 * empty and loading states add ready-made stub items, while the content state hands its data and
 * paging flag to a caller-supplied builder that adds the actual rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailUI

fun LazyListScope.apelsinTS5ClusterTableBlock(
    state: ApelsinTS5ClusterTableState,
    onRefresh: () -> Unit,
    content: (ApelsinTS5ClusterDetailUI, Boolean) -> Unit,
) {
    when (state) {
        // Both the error stub and the empty-data stub get the same onRefresh callback, so either
        // one lets the user retry the load.
        ApelsinTS5ClusterTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        ApelsinTS5ClusterTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        ApelsinTS5ClusterTableState.Loading -> lazyLoadingTable()
        is ApelsinTS5ClusterTableState.Content -> {
            // Nothing is drawn here for content; the caller's lambda receives the detail data and
            // whether another page is being loaded, and adds the items itself.
            content(state.data, state.isPaging)
        }
    }
}
