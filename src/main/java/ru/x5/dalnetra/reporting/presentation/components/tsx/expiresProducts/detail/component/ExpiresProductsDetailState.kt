/*
 * Holds the whole expiring-products detail screen as one UiState value, changed by copying. Header
 * and table keep separate load states, so one part can fail or finish while the other still loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.FilterGroup
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.UI1Group

/**
 * Defaults describe a first open: both parts loading, no sort, all UI1 groups, the
 * ready-to-markdown filter, no pull refresh, orientation not unlocked.
 */
data class ExpiresProductsDetailState(
    val headerState: ExpiresProductsHeaderState = ExpiresProductsHeaderState.Loading,
    val tableState: ExpiresProductsTableState = ExpiresProductsTableState.Loading,
    val sort: ExpiresProductsSortUI? = null,
    val selectedUI1: UI1Group = UI1Group.ALL,
    val selectedFilter: FilterGroup = FilterGroup.READY_TO_MARKDOWN,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
