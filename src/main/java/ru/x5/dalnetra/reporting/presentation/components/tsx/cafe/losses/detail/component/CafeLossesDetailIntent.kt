/*
 * Sealed set of intents the detail component handles: initial load, refresh, pull-to-refresh,
 * sorting, opening the month sheet and paging.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi

sealed interface CafeLossesDetailIntent : UiIntent {

    data object Init : CafeLossesDetailIntent

    data object Refresh : CafeLossesDetailIntent

    data object PullToRefresh : CafeLossesDetailIntent

    /**
     * Carries the field whose sort is toggled.
     */
    data class ToggleSort(val field: CafeLossesOrderFieldUi) : CafeLossesDetailIntent

    data object OpenMonthSheet : CafeLossesDetailIntent

    data object LoadMore : CafeLossesDetailIntent
}
