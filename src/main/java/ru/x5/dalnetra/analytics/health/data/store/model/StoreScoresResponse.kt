/*
 * Holds a deserialized response combining an optional chart, store and store score, each left null
 * when its JSON key is missing.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.health.data.cluster.model.ChartResponse

/**
 * The JSON key "store_score" is read into the property named score.
 */
@Serializable
data class StoreScoresResponse(
    @SerialName("chart")
    val chart: ChartResponse? = null,
    @SerialName("store")
    val store: StoreApiModel? = null,
    @SerialName("store_score")
    val score: StoreScoreApiModel? = null
)
