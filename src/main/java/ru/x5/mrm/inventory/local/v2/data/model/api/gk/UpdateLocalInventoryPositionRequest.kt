/*
 * Serializable body giving the counted Float quantity for one plu position.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.Serializable

@Serializable
class UpdateLocalInventoryPositionRequest(
    val plu: String,
    val countQty: Float,
)
