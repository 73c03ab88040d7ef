/*
 * Lists the intents the local inventory detail component accepts: initial load, two kinds of
 * refresh, loading the next page, toggling sort by a field, setting the completed filter and
 * opening the month/week sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi

sealed interface LocalInventoryDetailIntent : UiIntent {
    data object Init : LocalInventoryDetailIntent
    /**
     * Kept apart from Refresh so a handler can tell the pull gesture apart, which the
     * pullRefreshing flag in the state relies on.
     */
    data object PullToRefresh : LocalInventoryDetailIntent
    data object Refresh : LocalInventoryDetailIntent
    data object LoadMore : LocalInventoryDetailIntent
    data class ToggleSort(val field: LocalInventoryOrderFieldUi) : LocalInventoryDetailIntent
    data class SetCompleteFilter(val isCompleted: Boolean) : LocalInventoryDetailIntent
    data object OpenMonthWeekSheet : LocalInventoryDetailIntent
}
