/*
 * One cluster health row: a store with its metric entries and per-block health results, all
 * nullable.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class ClusterHealthStoreModel(
    val store: StoreTableChartModel? = null,
    val metrics: List<MetricsTableChartModel>? = null,
    val blocks: List<ClusterHealthBlockModel>? = null
)
