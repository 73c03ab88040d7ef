/*
 * Retrofit interface for the planogram task endpoints, where each path is relative to the Retrofit
 * base URL and ends with a slash. Every call is a suspend function, and all four return a
 * TaskResponse, so each change hands back the task as the server now holds it.
 */
package ru.x5.mrm.task.planogram.v2.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.task.planogram.v2.data.api.model.ChangeTaskStateRequestBody
import ru.x5.mrm.task.planogram.v2.data.api.model.SegmentAttachmentRequest
import ru.x5.mrm.task.planogram.v2.data.api.model.TaskResponse

internal interface PlanogramTaskApi {

    @GET("api/planogram-tasks/{id}/")
    suspend fun getTask(
        @Path("id") taskId: String,
    ): TaskResponse

    @PATCH("api/planogram-tasks/{id}/state/")
    suspend fun changeTaskState(
        @Path("id") id: String,
        @Body
        requestBody: ChangeTaskStateRequestBody,
    ): TaskResponse

    @PATCH("api/planogram-tasks/{id}/segments/{segment_number}/attachments/")
    suspend fun addSegmentAttachments(
        @Path("id") id: String,
        @Path("segment_number") segmentNumber: Int,
        @Body
        requestBody: List<SegmentAttachmentRequest>,
    ): TaskResponse

    /**
     * Deletion uses PATCH on a separate delete path rather than DELETE, and the body lists the
     * attachments to remove as plain strings.
     */
    @PATCH("api/planogram-tasks/{id}/segments/{segment_number}/attachments/delete/")
    suspend fun deleteSegmentAttachments(
        @Path("id") id: String,
        @Path("segment_number") segmentNumber: Int,
        @Body
        requestBody: List<String>,
    ): TaskResponse
}
