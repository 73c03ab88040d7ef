/*
 * Maps a table state to lazy-list items. Error and empty states show stubs that both take the
 * retry callback, and loading shows a placeholder table. Content hands its data to the caller's
 * lambda with false as the second argument.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI

internal fun LazyListScope.cafeProductionDetailTableBlock(
    state: CafeProductionTableState,
    onRetryButtonClick: () -> Unit,
    content: (CafeProductionDetailUI, Boolean) -> Unit
) {
    when (state) {
        CafeProductionTableState.Error -> lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        // The empty state gets the same retry callback as the error stub, so the user can reload
        // from either one.
        CafeProductionTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        CafeProductionTableState.Loading -> lazyLoadingTable()
        is CafeProductionTableState.Content -> content(state.data, false)
    }
}
