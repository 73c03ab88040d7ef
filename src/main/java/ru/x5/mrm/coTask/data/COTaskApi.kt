/*
 * Retrofit suspend endpoints for a single task: fetching it, changing its state, and patching its
 * items, each keyed by the task id in the path.
 */
package ru.x5.mrm.coTask.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface COTaskApi {
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStatus(
        @Path("id") id: String,
        @Body requestBody: StatusRequestBody
    ): ChangeTaskStatusResponse

    @GET("api/v4/tasks/{id}/")
    suspend fun getTask(
        @Path("id") id: String,
    ): COTaskResponse

    /**
     * Returns the whole task response, not just the changed item.
     */
    @PATCH("api/v4/tasks/{id}/items/")
    suspend fun changeItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeItemRequest,
    ): COTaskResponse
}
