/*
 * Chooses what the table area of the lazy list shows from the table state: an error stub, an
 * empty-data stub, a loading placeholder, or caller-supplied content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI

fun LazyListScope.ebitdarPrevClusterDetailTableBlock(
    state: EbitdarPrevClusterTableState,
    onRetryButtonClick: () -> Unit,
    content: (data: EbitdarPrevClusterDetailUI, isPaging: Boolean) -> Unit,
) {
    // Error and Empty both route their retry click to onRetryButtonClick, so the empty stub also
    // offers a reload. For Content, the data and its isPaging flag are passed to the content
    // callback, which adds the actual rows.
    when (state) {
        EbitdarPrevClusterTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        EbitdarPrevClusterTableState.Empty ->  lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        is EbitdarPrevClusterTableState.Content -> content(state.data, state.isPaging)
        EbitdarPrevClusterTableState.Loading -> lazyLoadingTable()
    }
}
