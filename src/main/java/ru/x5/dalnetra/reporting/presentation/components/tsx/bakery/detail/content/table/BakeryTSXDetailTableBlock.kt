/*
 * Turns the bakery table state into lazy list entries. Error, empty and loading each add one stub
 * item, while content adds nothing itself and hands its data to the caller's lambda, which builds
 * the rows. The paging flag is always false here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.LoadingTable
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.BakeryTSXTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailUI

internal fun LazyListScope.bakeryTSXDetailTableBlock(
    state: BakeryTSXTableState,
    onRetryButtonClick: () -> Unit,
    content: (BakeryTSXDetailUI, isPaging: Boolean) -> Unit
) {
    when (state) {
        BakeryTSXTableState.Error -> item {
            ErrorStub(onRetryButtonClick = { onRetryButtonClick() })
        }

        // The empty state offers the same retry callback as the error state.
        BakeryTSXTableState.Empty -> item {
            EmptyDataStub(onRetryButtonClick = onRetryButtonClick)
        }

        // The placeholder table keeps the layout in place until data arrives.
        BakeryTSXTableState.Loading -> item {
            LoadingTable()
        }

        is BakeryTSXTableState.Content -> content.invoke(state.data, false)
    }
}
