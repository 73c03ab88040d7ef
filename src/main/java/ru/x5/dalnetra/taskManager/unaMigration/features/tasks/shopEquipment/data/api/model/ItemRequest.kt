/*
 * Serializable request item: an id and an integer serialized under the JSON key status_dto, not
 * subTaskType.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(
    val id: String,
    @SerialName("status_dto")
    val subTaskType: Int
)
