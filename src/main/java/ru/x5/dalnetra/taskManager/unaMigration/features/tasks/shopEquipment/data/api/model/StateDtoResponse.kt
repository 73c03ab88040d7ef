/*
 * Serializable response holding one integer, read from the JSON key dto_state into newStateDto.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateDtoResponse(
    @SerialName("dto_state")
    val newStateDto: Int,
)
