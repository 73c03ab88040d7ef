/*
 * Serializable pair of a position id and its article, both strings.
 */
package ru.x5.mrm.gk.model.localInventory

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryPositionResponse(
    val positionId: String,
    val article: String
)
