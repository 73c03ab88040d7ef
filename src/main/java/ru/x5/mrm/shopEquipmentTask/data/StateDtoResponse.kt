/*
 * Deserializes a response carrying the new dto state from dto_state.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateDtoResponse(
    @SerialName("dto_state")
    val newStateDto: Int
)
