/*
 * Request body for removing positions: the device id plus the position ids, sent under
 * "deletePositions".
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeletePositionRequest(
    val deviceId: String,
    @SerialName("deletePositions") val positions: List<Long>
)
