/*
 * Serializable request that sends a device id and the article positions to add to a local
 * stocktaking.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddLocalStocktakingPositionsRequest(
    val deviceId: String,
    @SerialName("creationParameters")
    val items: List<Position>
) {
    @Serializable
    data class Position(
        val article: String,
        val countedQuantity: Double? = null,
        val withDependentArticles: Boolean? = null
    )
}
