/*
 * Metric table or chart entry for a block, store and week; every field is nullable and defaults to
 * null.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import kotlinx.datetime.LocalDate

data class MetricsTableChartModel(
    val id: Int? = null,
    val name: String? = null,
    val metricValueType: String? = null,
    val blockId: Int? = null,
    val storeId: Int? = null,
    val week: LocalDate? = null,
    val score: ClusterHealthStoreScoreModel? = null,
    val value: ClusterHealthStoreScoreModel? = null
)
