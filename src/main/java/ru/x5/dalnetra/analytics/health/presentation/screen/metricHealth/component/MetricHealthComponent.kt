/*
 * MVI contract for the metric health screen, with a direct back-click callback alongside intents.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent

interface MetricHealthComponent : MviComponent<MetricHealthIntent, MetricHealthState, MetricHealthEffect> {
    fun onBackClicked()
}
