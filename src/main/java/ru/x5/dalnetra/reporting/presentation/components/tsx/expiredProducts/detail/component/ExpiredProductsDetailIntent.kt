/*
 * Lists the actions the detail screen can send: initial load, loading more, two kinds of refresh,
 * toggling a sort column and setting filters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi

sealed interface ExpiredProductsDetailIntent : UiIntent {

    data object Init : ExpiredProductsDetailIntent

    data object LoadMore : ExpiredProductsDetailIntent

    data object Refresh : ExpiredProductsDetailIntent

    data object PullToRefresh : ExpiredProductsDetailIntent

    /**
     * Carries only the column to sort by, not a direction.
     */
    data class ToggleSort(
        val field: ExpiredProductsOrderFieldUi,
    ) : ExpiredProductsDetailIntent

    /**
     * Takes the domain sort type, unlike the UI sort type kept in the filter state; sort may be
     * null, and pageSize has no default.
     */
    data class SetFilters(
        val sort: ExpiredProductsSort? = null,
        val pageSize: Int,
    ) : ExpiredProductsDetailIntent
}
