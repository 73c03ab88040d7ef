/*
 * Intents the detail screen accepts: reload, pull-to-refresh, toggling sort on a field, setting
 * filters and opening the virtual stock selection.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi

sealed interface VirtualStockDetailIntent : UiIntent {
    data object Refresh : VirtualStockDetailIntent

    /**
     * Sort defaults to null, so SetFilters() carries no sort.
     */
    data class SetFilters(
        val sort: VirtualStockSort? = null,
    ) : VirtualStockDetailIntent

    data object PullToRefresh : VirtualStockDetailIntent

    data class ToggleSort(
        val field: VirtualStockOrderFieldUi,
    ) : VirtualStockDetailIntent

    data object ShowVirtualStockSelection : VirtualStockDetailIntent
}
