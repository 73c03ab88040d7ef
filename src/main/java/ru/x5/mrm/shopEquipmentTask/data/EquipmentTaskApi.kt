/*
 * Retrofit suspend calls for one task by id: a GET reads it, and PATCH calls send items, state or
 * attachments, most returning the task as EquipmentTaskResponse.
 */
package ru.x5.mrm.shopEquipmentTask.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface EquipmentTaskApi {
    @GET("api/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String): EquipmentTaskResponse

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root, not beneath the
     * base URL's path.
     */
    @PATCH("/api/tasks/{id}/items/")
    suspend fun updateItems(
        @Path("id") id: String,
        @Body requestBody: List<ItemRequest>,
    ): EquipmentTaskResponse

    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStateDto(
        @Path("id") id: String,
        @Body requestBody: StateRequestBody,
    ): EquipmentTaskResponse

    /**
     * Same endpoint and body as changeStateDto, decoded as StateTaskResponse instead.
     */
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStateTask(
        @Path("id") id: String,
        @Body requestBody: StateRequestBody,
    ): StateTaskResponse

    @PATCH("api/tasks/{id}/attachments/delete/")
    suspend fun deleteAttachments(
        @Path("id") id: String,
        @Body urls: List<String>,
    ): EquipmentTaskResponse

    @PATCH("api/tasks/{id}/attachments/")
    suspend fun updateAttachments(
        @Path("id") id: String,
        @Body attachments: List<AttachmentRequest>,
    ): EquipmentTaskResponse
}
