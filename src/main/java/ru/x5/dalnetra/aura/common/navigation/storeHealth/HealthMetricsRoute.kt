/*
 * Closed set of serializable destination types whose constructor properties are the arguments each
 * destination needs, so kotlinx.serialization can encode and restore them.
 */
package ru.x5.dalnetra.aura.common.navigation.storeHealth

import kotlinx.serialization.Serializable

@Serializable
sealed interface HealthMetricsRoute {
    @Serializable
    data class StoreHealthDetail(val sapCode: String, val week: String,
        val commercialNetwork: String) : HealthMetricsRoute

    @Serializable
    data class MetricHealthDetail(
        val sapCode: String,
        val blockId: Int,
        val week: String,
        val commercialNetwork: String
    ) : HealthMetricsRoute

    @Serializable
    data class ClusterHealthDetail(val storeGroupId: Int, val commercialNetwork: String) : HealthMetricsRoute

    /**
     * Only weekDt is required here; sapId and ouSourceId are nullable and may be omitted.
     */
    @Serializable
    data class HealthWebViewDetail(val sapId: String?, val weekDt: String, val ouSourceId: Long?) : HealthMetricsRoute
}
