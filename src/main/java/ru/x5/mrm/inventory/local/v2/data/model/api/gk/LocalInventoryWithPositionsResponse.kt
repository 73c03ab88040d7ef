/*
 * Deserializable local inventory with its header fields and positions; every field except id may
 * be null, including the positions list.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryWithPositionsResponse(
    val id: Long,
    val name: String?,
    val docNum: String?,
    val status: String?,
    val origin: String?,
    val creationDate: String?,
    val positions: List<LocalInventoryPositionResponse>?,
)
