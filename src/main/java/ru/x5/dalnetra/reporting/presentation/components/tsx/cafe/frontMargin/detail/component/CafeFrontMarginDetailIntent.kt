/*
 * Closed set of UI intents the detail component accepts, covering loading and reloading the
 * report, paging, sorting, opening the month picker and recovering from errors.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI

sealed interface CafeFrontMarginDetailIntent : UiIntent {
    data object Init : CafeFrontMarginDetailIntent

    data object Refresh : CafeFrontMarginDetailIntent

    data object LoadMore : CafeFrontMarginDetailIntent

    /**
     * Carries only the column to sort by; no direction is passed with it.
     */
    data class ToggleSort(val field: CafeFrontMarginOrderFieldUI) : CafeFrontMarginDetailIntent

    data object OpenMonthSheet : CafeFrontMarginDetailIntent

    /** Pull-to-Refresh. */
    data object PullToRefresh : CafeFrontMarginDetailIntent

    /** Retry-клик по карточке ошибки. */
    data object RetryClicked : CafeFrontMarginDetailIntent
}
