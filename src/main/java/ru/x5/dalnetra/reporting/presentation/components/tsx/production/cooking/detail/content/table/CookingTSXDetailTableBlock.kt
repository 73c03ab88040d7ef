/*
 * Adds the table part of the cooking detail list to a LazyListScope and picks its items from the
 * table state. The error and loading states show only their stubs. The empty and content states
 * both put the period selector first, so the period can be changed even when no rows came back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table

import androidx.compose.foundation.lazy.LazyListScope
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.lazySelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.CookingTSXTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI

fun LazyListScope.cookingTSXDetailTableBlock(
    state: CookingTSXTableState,
    onRetryButtonClick: () -> Unit,
    periodText: String,
    onPeriodClick: () -> Unit,
    content: (CookingTSXDetailUI, Boolean) -> Unit
) {
    when (state) {
        CookingTSXTableState.Error -> {
            // The error stub's action calls the retry callback, and no period selector is shown in
            // this state.
            lazyErrorStub { onRetryButtonClick() }
        }

        CookingTSXTableState.Empty -> {
            lazySelectionListButton(
                periodText = periodText,
                onFilterClick = onPeriodClick
            )
            // The empty stub's action reuses the same retry callback as the error state.
            lazyEmptyDataStub { onRetryButtonClick() }
        }

        CookingTSXTableState.Loading -> {
            lazyLoadingTable()
        }

        is CookingTSXTableState.Content -> {
            lazySelectionListButton(
                periodText = periodText,
                onFilterClick = onPeriodClick
            )
            // The rows come from the caller's content lambda, which gets the loaded data and a
            // fixed false flag.
            content(state.data, false)
        }
    }
}
