/*
 * User actions the detail screen sends to its component: opening a selection list for an item, two
 * kinds of refresh, applying a sort field and reaching the table's end.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI

sealed interface RtoForecastDetailIntent : UiIntent {
    data class OnOpenSelectionList(val selectionItem: String) : RtoForecastDetailIntent

    data object Refresh : RtoForecastDetailIntent

    /**
     * Kept separate from Refresh so the handler can tell a pull gesture from other refreshes.
     */
    data object PullToRefresh : RtoForecastDetailIntent

    data class OnSortApplied(val field: RtoForecastTSXOrderFieldUI) : RtoForecastDetailIntent

    data object OnReachedTableEnd : RtoForecastDetailIntent
}
