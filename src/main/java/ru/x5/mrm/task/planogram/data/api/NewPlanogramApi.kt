/*
 * Declares a Retrofit service of suspend calls for planogram tasks: one GET reads a task, and four
 * PATCH calls change its state, segment attachments or positions, each returning a TaskResponse.
 */
package ru.x5.mrm.task.planogram.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.task.planogram.data.api.request.ChangePositionRequest
import ru.x5.mrm.task.planogram.data.api.request.ChangeStateRequestBody
import ru.x5.mrm.task.planogram.data.api.request.SegmentAttachmentRequest
import ru.x5.mrm.task.planogram.data.api.response.TaskResponse

interface NewPlanogramApi {
    @GET("api/planogram-tasks/{id}/")
    suspend fun getTask(@Path("id") taskId: String): TaskResponse

    @PATCH("api/planogram-tasks/{id}/state/")
    suspend fun changeTaskState(@Path("id") id: String, @Body requestBody: ChangeStateRequestBody): TaskResponse

    /**
     * segmentNumber fills the segment_number path part, and the body list carries several
     * attachments in one request.
     */
    @PATCH("api/planogram-tasks/{id}/segments/{segment_number}/attachments/")
    suspend fun addSegmentAttachments(
        @Path("id") id: String,
        @Path("segment_number") segmentNumber: Int,
        @Body requestBody: List<SegmentAttachmentRequest>
    ): TaskResponse

    /**
     * Removal is a PATCH on the delete sub-path that carries a JSON list of strings as its body.
     */
    @PATCH("api/planogram-tasks/{id}/segments/{segment_number}/attachments/delete/")
    suspend fun deleteSegmentAttachments(
        @Path("id") id: String,
        @Path("segment_number") segmentNumber: Int,
        @Body requestBody: List<String>
    ): TaskResponse

    /**
     * Sends a list of position changes in one call; taskId binds to the {id} path part.
     */
    @PATCH("api/planogram-tasks/{id}/positions/")
    suspend fun changeItem(
        @Path("id") taskId: String,
        @Body changePositionRequests: List<ChangePositionRequest>
    ): TaskResponse
}
