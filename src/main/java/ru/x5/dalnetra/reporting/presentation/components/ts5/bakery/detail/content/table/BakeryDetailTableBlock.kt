/*
 * Turns a bakery table state into lazy list items. Error, empty and loading each emit a shared
 * stub, while content is passed to the caller's lambda to build the real rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.BakeryTableState

fun LazyListScope.bakeryDetailTableBlock(
    state: BakeryTableState,
    onRetryButtonClick: () -> Unit,
    content: (BakeryTableState.Content) -> Unit
) = when (state) {
    BakeryTableState.Error -> {
        lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
    }

    // The empty stub also gets the retry callback, so the user can reload when no data came back.
    BakeryTableState.Empty -> {
        lazyEmptyDataStub(
            onRetryButtonClick = onRetryButtonClick
        )
    }

    BakeryTableState.Loading -> {
        lazyLoadingTable()
    }

    is BakeryTableState.Content -> {
        content(state)
    }
}
