/*
 * Holds one store row: raw ids, display strings for code and name, the health score and its block
 * cells.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class ClusterHealthStoreUI(
    val id: RawInt,
    val mrmId: RawInt,
    val sapCode: String,
    val name: String,
    val healthScore: ClusterHealthStoreScoreUI,
    val blocks: List<ClusterHealthBlockUI>
)
