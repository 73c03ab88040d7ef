/*
 * Wraps the metric health sort choice, which defaults to null.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthSortUI

data class MetricHealthSortState(
    val sort: MetricHealthSortUI? = null
)
