/*
 * Models the three states of the block's cluster data: loading, content with a metric type and
 * cluster list, or error.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component

import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiHealthMetricType

sealed interface ClusterHealthStateBlockState {
    data object Loading : ClusterHealthStateBlockState

    data class Content(
        val type: UiHealthMetricType,
        val clusterItems: List<UiCluster>,
        val commercialNetwork: String? = null,
    ) : ClusterHealthStateBlockState

    data object Error : ClusterHealthStateBlockState
}
