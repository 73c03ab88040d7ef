/*
 * Models the metrics section as loading, error, or content holding metric scores, with an empty
 * list by default.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI

sealed interface StoreHealthMetricsState {

    object Loading : StoreHealthMetricsState

    object Error : StoreHealthMetricsState

    data class Content(
        val metrics: List<MetricScoresModelUI> = emptyList(),
    ) : StoreHealthMetricsState
}
