/*
 * Decoded table-chart row for one store; every field defaults to null, so missing JSON keys still
 * decode.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.Serializable

@Serializable
data class StoresTableChartApiModel(
    val store: StoreTableChartApiModel? = null,
    val metrics: List<MetricsTableChartApiModel?>? = null,
    val blocks: List<BlocksTableChartApiModel?>? = null
)
