/*
 * Declares suspend calls on an equipment task identified by a string id: fetching it, changing its
 * state, replacing its items and adding or removing attachments. Apart from changeStateTask, each
 * call returns an EquipmentTaskResponse, so a caller gets the task as it stands after the change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.AttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.StateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.StateTaskResponse

interface EquipmentTaskApi {
    suspend fun getTask(id: String): EquipmentTaskResponse
    /**
     * Takes the same body as changeStateDto but yields a StateTaskResponse, not the whole task.
     */
    suspend fun changeStateTask(id: String, requestBody: StateRequestBody): StateTaskResponse
    suspend fun changeStateDto(id: String, requestBody: StateRequestBody): EquipmentTaskResponse
    suspend fun updateItems(id: String, requestBody: List<ItemRequest>): EquipmentTaskResponse
    suspend fun deleteAttachments(id: String, urls: List<String>): EquipmentTaskResponse
    suspend fun updateAttachments(
        id: String,
        attachments: List<AttachmentRequest>
    ): EquipmentTaskResponse
}
