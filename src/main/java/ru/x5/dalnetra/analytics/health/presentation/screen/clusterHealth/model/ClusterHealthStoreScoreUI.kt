/*
 * Pairs a store's display-ready health score with its raw trend.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat

data class ClusterHealthStoreScoreUI(
    val value: String,
    val trend: RawFloat
)
