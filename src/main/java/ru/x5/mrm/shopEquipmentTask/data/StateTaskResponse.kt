/*
 * Serializable response body whose JSON "state" field is read into newState.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateTaskResponse (
    @SerialName("state")
    val newState: String
)
