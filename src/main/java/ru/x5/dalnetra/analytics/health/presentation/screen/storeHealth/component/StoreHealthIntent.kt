/*
 * Lists the user actions that the store health screen sends as MVI intents through the shared
 * UiIntent type. Actions that carry no data are data objects. Actions about a specific block, week
 * or filter flag are data classes that hold that value.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface StoreHealthIntent : UiIntent {

    data class SetCompleteFilter(val isFiltered: Boolean) : StoreHealthIntent

    data object RetryClicked : StoreHealthIntent

    data object OpenWebView : StoreHealthIntent

    data object BackClicked : StoreHealthIntent

    data class ChangeExpanded(val block: BlockScoresModelUI) : StoreHealthIntent

    /**
     * The week is a kotlinx LocalDate, a calendar date with no time or time zone.
     */
    data class SelectWeek(val week: LocalDate) : StoreHealthIntent

    data object ShowWeekSelection : StoreHealthIntent

    data object HideWeeksSelection : StoreHealthIntent

    data object ConfirmWeeksSelection : StoreHealthIntent

    data object PullToRefresh : StoreHealthIntent

    data class NavigateToMetricHealth(val block: BlockScoresModelUI) : StoreHealthIntent
}
