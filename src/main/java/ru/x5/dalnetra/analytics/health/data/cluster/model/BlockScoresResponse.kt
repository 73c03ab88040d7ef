/*
 * Deserializes a block-scores reply; the chart, block and block_score fields each become null when
 * the JSON leaves them out.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockScoresResponse(
    val chart: ChartResponse? = null,
    val block: Block? = null,
    @SerialName("block_score") val blockScore: BlockScoreResponse? = null
)
