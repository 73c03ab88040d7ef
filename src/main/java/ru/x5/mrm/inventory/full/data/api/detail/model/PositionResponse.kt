/*
 * Serialized shape of one counted position returned by getPosition. countedQuantity and
 * controllerId may be null.
 */
package ru.x5.mrm.inventory.full.data.api.detail.model

import kotlinx.serialization.Serializable

@Serializable
class PositionResponse(
    val id: Long,
    val itemId: String,
    val itemName: String,
    val countedQuantity: Double?,
    val unitOfMeasurementCode: String,
    val merchandiseGroupId: String,
    val updateDateTime: String,
    val controllerId: Int?,
)
