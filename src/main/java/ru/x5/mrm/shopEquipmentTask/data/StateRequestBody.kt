/*
 * Request body for a state change. Every field defaults to null, and stateDto and isForce are
 * serialized as dto_state and force.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateRequestBody(val state: String? = null, @SerialName("dto_state")val stateDto: Int? = null, @SerialName("force")val isForce: Boolean? = null)
