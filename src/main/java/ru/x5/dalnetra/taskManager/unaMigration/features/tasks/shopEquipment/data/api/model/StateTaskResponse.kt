/*
 * Serializable response whose single string, under the JSON key state, is read into newState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateTaskResponse(
    @SerialName("state")
    val newState: String,
)
