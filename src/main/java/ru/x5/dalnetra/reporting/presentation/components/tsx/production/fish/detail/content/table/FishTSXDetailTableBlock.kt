/*
 * Adds the lazy-list items for the fish detail table according to its load state, choosing between
 * stubs and delegated content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.FishTSXTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailUI

fun LazyListScope.fishTSXDetailTableBlock(
    state: FishTSXTableState,
    onRetryButtonClick: () -> Unit,
    periodText: String,
    onPeriodClick: () -> Unit,
    content: (FishTSXDetailUI, Boolean) -> Unit
) {
    // Each branch emits its own items, so only one state's UI appears per composition pass.
    when (state) {
        FishTSXTableState.Error -> {
            lazyErrorStub(onRetryButtonClick = onRetryButtonClick)
        }

        // The period selector is emitted before the empty stub so the user can change the period
        // above the no-data message.
        FishTSXTableState.Empty -> {
            lazySelectionListButton(
                periodText = periodText,
                onFilterClick = onPeriodClick
            )
            lazyEmptyDataStub(
                onRetryButtonClick = onRetryButtonClick
            )
        }

        // Loading shows only the placeholder table, without the period selector.
        FishTSXTableState.Loading -> {
            lazyLoadingTable()
        }

        is FishTSXTableState.Content -> {
            // As in Empty, the selector comes first, so it sits above the content items.
            lazySelectionListButton(
                periodText = periodText,
                onFilterClick = onPeriodClick
            )
            // Passes the loaded data along with a constant false flag to the caller-supplied
            // content builder.
            content(state.data, false)
        }
    }
}
