/*
 * Header states for the metric health screen: loading, error, or content with optional health and
 * analogue values.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

sealed interface MetricHealthHeaderState {
    object Loading : MetricHealthHeaderState

    data class Content(
        val health: Float? = null,
        val analogue: Float? = null,
    ) : MetricHealthHeaderState

    object Error : MetricHealthHeaderState
}
