/*
 * Serializable item request whose subTaskType is sent under the status_dto key.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(
    val id: String,
    @SerialName("status_dto")
    val subTaskType: Int
)
