/*
 * Declares the Retrofit calls for planogram tasks: reading a task, reading catalog layouts by item
 * id, changing a task's state, and adding or deleting attachments on one task segment. Every task
 * call answers with a TaskResponse. Because each call is a suspend function, a failed request
 * throws rather than returning null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ChangeTaskStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ItemPlanogramResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.SegmentAttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.TaskResponse

interface PlanogramTaskApi {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("v1/tasks/{taskId}")
    suspend fun getTask(
        @Path("taskId") taskId: String
    ): TaskResponse

    /**
     * Retrofit sends a List query once per element, so ids a and b give itemIds=a&itemIds=b, and
     * an empty list sends no itemIds parameter.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("v3/catalog/layouts/sync")
    suspend fun getPlanogramItems(
        @Query("itemIds") ids: List<String>
    ): List<ItemPlanogramResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("v1/tasks/{id}/state")
    suspend fun changeTaskState(
        @Path("id") id: String,
        @Body requestBody: ChangeTaskStateRequestBody
    ): TaskResponse

    /**
     * segmentNumber fills the segmentId placeholder, so segment 3 of task t is posted to
     * v1/tasks/t/segments/3/attachments.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("v1/tasks/{id}/segments/{segmentId}/attachments")
    suspend fun addSegmentAttachments(
        @Path("id") id: String,
        @Path("segmentId") segmentNumber: Int,
        @Body requestBody: List<SegmentAttachmentRequest>
    ): TaskResponse

    /**
     * Deletion is a POST to the del sub-path with the list of strings as its JSON body, not an
     * HTTP DELETE.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("v1/tasks/{id}/segments/{segmentId}/attachments/del")
    suspend fun deleteSegmentAttachments(
        @Path("id") id: String,
        @Path("segmentId") segmentNumber: Int,
        @Body requestBody: List<String>
    ): TaskResponse
}
