/*
 * One-off effects of the metric health screen; its only effect requests navigation back.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface MetricHealthEffect : UiEffect {
    data object NavigateToBackScreen : MetricHealthEffect
}
