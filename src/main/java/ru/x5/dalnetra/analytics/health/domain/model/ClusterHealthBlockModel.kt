/*
 * Holds one block's health score for a store in a given week, with every field optional and null
 * by default.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import kotlinx.datetime.LocalDate

data class ClusterHealthBlockModel(
    val id: Int? = null,
    val name: String? = null,
    val storeId: Int? = null,
    val week: LocalDate? = null,
    val score: ClusterHealthStoreScoreModel? = null
)
