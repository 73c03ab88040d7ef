/*
 * Maps each task operation to one HTTP call on the injected Ktor client, with paths relative to
 * the client's base URL and the task id placed in the path. Reading uses GET, and every change is
 * a PATCH that sends its argument as the request body. Each response body is deserialized into the
 * method's declared return type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.AttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.StateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.StateTaskResponse

class EquipmentTaskApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : EquipmentTaskApi {

    override suspend fun getTask(id: String): EquipmentTaskResponse =
        backendPrivateHttpClient.get("api/tasks/$id/").body()

    override suspend fun updateAttachments(
        id: String,
        attachments: List<AttachmentRequest>
    ): EquipmentTaskResponse = backendPrivateHttpClient.patch(
        "api/tasks/$id/attachments/",
    ) { setBody(attachments) }
        .body()

    /**
     * Deletion is a PATCH to its own delete sub-path, and only the attachment URLs are sent.
     */
    override suspend fun deleteAttachments(
        id: String,
        urls: List<String>
    ): EquipmentTaskResponse = backendPrivateHttpClient.patch(
        "api/tasks/$id/attachments/delete/",
    ) { setBody(urls) }
        .body()

    /**
     * This and changeStateTask send the same body to the same state path. They differ only in the
     * type the response is read into, so the caller picks the shape it needs.
     */
    override suspend fun changeStateDto(
        id: String,
        requestBody: StateRequestBody
    ): EquipmentTaskResponse = backendPrivateHttpClient.patch(
        "api/tasks/$id/state/",
    ) { setBody(requestBody) }
        .body()

    override suspend fun changeStateTask(
        id: String,
        requestBody: StateRequestBody
    ): StateTaskResponse = backendPrivateHttpClient.patch(
        "api/tasks/$id/state/",
    ) { setBody(requestBody) }
        .body()

    override suspend fun updateItems(
        id: String,
        requestBody: List<ItemRequest>
    ): EquipmentTaskResponse = backendPrivateHttpClient.patch(
        "api/tasks/$id/items/",
    ) { setBody(requestBody) }
        .body()
}
