/*
 * User intents for the metric health screen: refresh, back, retry, and a week-selection flow.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface MetricHealthIntent : UiIntent {
    data object PullToRefresh : MetricHealthIntent

    data object BackClicked : MetricHealthIntent

    data object RetryClicked : MetricHealthIntent

    data object ShowWeekSelection : MetricHealthIntent

    /**
     * Only intent that carries data: the picked week, as a kotlinx LocalDate.
     */
    data class SelectWeek(val week: LocalDate) : MetricHealthIntent

    data object ConfirmWeeksSelection : MetricHealthIntent

    data object HideWeeksSelection : MetricHealthIntent
}
