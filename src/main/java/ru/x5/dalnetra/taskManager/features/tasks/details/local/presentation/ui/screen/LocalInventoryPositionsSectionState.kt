/*
 * Holds what the positions section shows: filter chips, the selected status filter, the product
 * cards to display, and flags for sort, filter, select-all, refresh and selection controls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiLocalInventoryProductCard

/**
 * Only the chip list and products are required; by default the filter is ALL and every flag is
 * false.
 */
data class LocalInventoryPositionsSectionState(
    val uiFilterChipList: List<UiFilterChips>,
    val selectedProductStatusFilter: UiProductStatusFilter = UiProductStatusFilter.ALL,
    val displayedProducts: List<UiLocalInventoryProductCard>,
    val showSort: Boolean = false,
    val showFilter: Boolean = false,
    val isFilterActive: Boolean = false,
    val showSelectAllToggle: Boolean = false,
    val hasSelectedProducts: Boolean = false,
    val showRefreshButtonOnPendingStatus: Boolean = false,
    val isProductSelectionEnabled: Boolean = false,
)
