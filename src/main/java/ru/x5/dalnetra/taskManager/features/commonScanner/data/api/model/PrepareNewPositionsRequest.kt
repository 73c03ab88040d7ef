/*
 * Holds optional filters for preparing new positions, each defaulting to null: item ids, a name
 * substring, merchandise group ids, a unit code and a result limit.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PrepareNewPositionsRequest(
    val itemIds: List<String>? = null,
    val itemNameContains: String? = null,
    val merchandiseGroupIds: List<String>? = null,
    val unitOfMeasureCode: String? = null,
    val limit: Int? = null,
)
