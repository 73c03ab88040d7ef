/*
 * Wraps the planogram task endpoints in suspend calls over two Ktor clients: task reads, state
 * changes and segment attachment edits use one client, and item planogram lookups use the other.
 * Each method sends a single request and decodes the response body into its declared return type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ChangeTaskStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ItemPlanogramResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.SegmentAttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.TaskResponse

class PlanogramTaskApiImpl(
    private val backendPrivateHttpClient: HttpClient,
    private val privateGkClient: HttpClient
) : PlanogramTaskApi {

    override suspend fun getTask(taskId: String): TaskResponse {
        // The task id goes into the path as given, and the path keeps its trailing slash.
        return backendPrivateHttpClient.get("api/planogram-tasks/$taskId/").body()
    }

    override suspend fun changeTaskState(
        id: String,
        requestBody: ChangeTaskStateRequestBody
    ): TaskResponse {
        return backendPrivateHttpClient
            .patch("api/planogram-tasks/$id/state/") {
                setBody(requestBody)
            }
            .body()
    }

    override suspend fun addSegmentAttachments(
        id: String,
        segmentNumber: Int,
        requestBody: List<SegmentAttachmentRequest>
    ): TaskResponse {

        // The response is decoded as a TaskResponse, just as for the state change.
        return backendPrivateHttpClient.patch(
            "api/planogram-tasks/$id/segments/$segmentNumber/attachments/",
        ) {
            setBody(requestBody)
        }
            .body()
    }

    override suspend fun deleteSegmentAttachments(
        id: String,
        segmentNumber: Int,
        requestBody: List<String>
    ): TaskResponse {
        // Deletion is also a PATCH, to a "delete" sub-path, and its body is a list of strings
        // rather than attachment requests.
        return backendPrivateHttpClient.patch(
            "api/planogram-tasks/$id/segments/$segmentNumber/attachments/delete/",
        ) {
            setBody(requestBody)
        }
            .body()
    }

    override suspend fun getPlanogramItems(ids: List<String>): List<ItemPlanogramResponse> {
        // Only this call uses the second client.
        return privateGkClient.get("api/items/planograms") {
            // The ids form one comma-separated query value, so ["a","b"] gives itemIds=a,b, and an
            // empty list gives an empty value.
            parameter("itemIds", ids.joinToString(","))
        }
            .body()
    }
}
