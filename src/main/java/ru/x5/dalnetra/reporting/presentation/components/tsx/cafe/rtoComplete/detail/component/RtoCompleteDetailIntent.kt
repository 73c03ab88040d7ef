package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi

/** Intents driving the RTO completed-orders detail screen. */
sealed interface RtoCompleteDetailIntent : UiIntent {
    /** Initial page load. */
    data object Init : RtoCompleteDetailIntent

    /** Pull-to-refresh gesture. */
    data object PullToRefresh : RtoCompleteDetailIntent

    /** Refresh button. */
    data object Refresh : RtoCompleteDetailIntent

    /** Loads the next page. */
    data object LoadMore : RtoCompleteDetailIntent

    /** Toggles sorting by the given column. */
    data class ToggleSort(val field: RtoCompleteOrderFieldUi) : RtoCompleteDetailIntent

    /** Opens the month-selection bottom sheet. */
    data object OpenMonthSheet : RtoCompleteDetailIntent
}
