/*
 * Serializable state request; every field defaults to null, and stateDto and isForce serialize as
 * dto_state and force.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateRequestBody(
    val state: String? = null,
    @SerialName("dto_state")
    val stateDto: Int? = null,
    @SerialName("force")
    val isForce: Boolean? = null
)
