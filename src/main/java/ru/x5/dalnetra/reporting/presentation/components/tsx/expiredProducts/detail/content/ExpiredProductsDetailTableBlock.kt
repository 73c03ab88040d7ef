/*
 * Maps the expired-products table state onto lazy-list entries. Loading, error and empty each add
 * a single stub item, while content is handed to the caller, who adds the table's own items.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingStub
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.ExpiredProductsTableState

/**
 * Блок состояний таблицы Просроченная продукция
 */
internal fun LazyListScope.expiredProductsDetailTableBlock(
    tableState: ExpiredProductsTableState,
    onRefresh: () -> Unit,
    content: (ExpiredProductsTableState.Content) -> Unit
) {
    // The when covers every subtype of the sealed interface, so a new state needs a branch here.
    when (tableState) {
        is ExpiredProductsTableState.Loading -> {
            item {
                LoadingStub()
            }
        }

        is ExpiredProductsTableState.Error -> item {
            // The retry wrapper is remembered, keyed on onRefresh, and rebuilt only when a
            // different refresh callback arrives.
            ErrorStub(
                onRetryButtonClick = remember(onRefresh) { { onRefresh() } }
            )
        }
        is ExpiredProductsTableState.Empty -> item { EmptyDataStub(onRetryButtonClick = onRefresh) }
        is ExpiredProductsTableState.Content -> {
            // Content adds no item itself; the callback runs while the list is being built.
            content(tableState)
        }
    }
}
