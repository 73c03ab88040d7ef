/*
 * Holds one store's row for a table chart: its identity and settings plus a weekly score, with
 * every field nullable and null by default.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import kotlinx.datetime.LocalDate

data class StoreTableChartModel(
    val id: Int? = null,
    val mrmId: Int? = null,
    val name: String? = null,
    val timezone: String? = null,
    val isActive: Boolean? = null,
    val sapId: String? = null,
    val commercialNetwork: String? = null,
    val storeGroupId: Int? = null,
    val week: LocalDate? = null,
    val score: ClusterHealthStoreScoreModel? = null
)
