/*
 * Decoded response that pairs a chart with one store group and that group's score.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys store_group and store_group_score map onto storeGroup and score.
 */
@Serializable
data class GroupScoresResponse(
    val chart: ChartResponse,
    @SerialName("store_group") val storeGroup: StoreGroupApiModel,
    @SerialName("store_group_score") val score: BlockScoreResponse,
)
