/*
 * Pairs an article string with a numeric stocktaking position id, decoded through
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalStocktakingPositionResponse(
    val article: String,
    val positionId: Long
)
