/*
 * Turns a table state into lazy list items: loading, error and empty states get shared placeholder
 * items, while loaded data is handed to the caller's content lambda.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.VirtualStockTableState

fun LazyListScope.virtualStockVirtualStockDetailTableBlock(
    tableState: VirtualStockTableState,
    onRefresh: () -> Unit,
    content: (VirtualStockTableState.Content) -> Unit
) {
    // Error and Empty both wire their retry button to onRefresh; only Content delegates, passing
    // the narrowed state on to content.
    when (tableState) {
        is VirtualStockTableState.Loading -> lazyLoadingTable()
        is VirtualStockTableState.Error -> lazyErrorStub(onRetryButtonClick = onRefresh)
        is VirtualStockTableState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRefresh)
        is VirtualStockTableState.Content -> content(tableState)
    }
}
