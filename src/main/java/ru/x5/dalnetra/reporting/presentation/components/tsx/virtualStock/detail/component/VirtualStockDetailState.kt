/*
 * Immutable state for the virtual stock detail screen, split into table, header and filter
 * sub-states that start as loading or at their defaults. Each update extension applies a transform
 * to one sub-state and copies the result in, leaving the other fields untouched.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.ProductCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

/**
 * Default number of rows per page; new filter state starts with this size and no sort.
 */
private const val DEFAULT_PAGE_SIZE = 1000

data class VirtualStockDetailState(
    val tableState: VirtualStockTableState = VirtualStockTableState.Loading,
    val headerState: VirtualStockHeaderState = VirtualStockHeaderState.Loading,
    val filterState: VirtualStockFilterState = VirtualStockFilterState(),
    val selectedGroup: ProductCategory = ProductCategory.ALL,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState

data class VirtualStockFilterState(
    val sort: VirtualStockSortUi? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
)

/**
 * For example, updateFilters { it.copy(sort = null) } returns a new state in which only the filter
 * sort is cleared.
 */
fun VirtualStockDetailState.updateHeader(
    update: (VirtualStockHeaderState) -> VirtualStockHeaderState
) = copy(headerState = update(headerState))

fun VirtualStockDetailState.updateFilters(
    update: (VirtualStockFilterState) -> VirtualStockFilterState
) = copy(filterState = update(filterState))

fun VirtualStockDetailState.updateTable(
    update: (VirtualStockTableState) -> VirtualStockTableState
) = copy(tableState = update(tableState))
