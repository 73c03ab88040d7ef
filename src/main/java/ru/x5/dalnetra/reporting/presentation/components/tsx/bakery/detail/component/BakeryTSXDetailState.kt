/*
 * Holds the immutable screen state of the bakery detail component, along with copy-based helpers
 * that each replace one part of it. updateTableContent builds on updateTable and changes the data
 * only when the table is in the Content state. In Loading or any other state, it returns the table
 * unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailUI

/**
 * A fresh state shows the header and table as loading, uses default filters, has no month
 * selected, is not pull-refreshing and keeps the orientation locked.
 */
@Stable
data class BakeryTSXDetailState(
    val headerState: BakeryTSXHeaderState = BakeryTSXHeaderState.Loading,
    val tableState: BakeryTSXTableState = BakeryTSXTableState.Loading,
    val filterState: BakeryTSXFilterState = BakeryTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState

internal fun BakeryTSXDetailState.updateTable(update: BakeryTSXTableState.() -> BakeryTSXTableState) = copy(
    tableState = tableState.update(),
)

internal fun BakeryTSXDetailState.updateTableContent(transform: BakeryTSXDetailUI.() -> BakeryTSXDetailUI) =
    updateTable {
        when (this) {
            is BakeryTSXTableState.Content -> copy(data = data.transform())
            else -> this
        }
    }

internal fun BakeryTSXDetailState.updateFilters(update: BakeryTSXFilterState.() -> BakeryTSXFilterState) = copy(
    filterState = filterState.update(),
)

private const val DEFAULT_PAGE_SIZE = 30
