/*
 * Serializable data holding an item id, its counted quantity and a controller id.
 */
package ru.x5.mrm.inventory.full.data.api.positionCounting.model

import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer encodes each constructor property under its own name.
 */
@Serializable
class CreatePositionRequest(
    val itemId: String,
    val countedQuantity: Double,
    val controllerId: Int,
)
