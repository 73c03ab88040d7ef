/*
 * Declares Retrofit suspend calls that fetch a task by id and PATCH its items, check-shelf items
 * or state, mostly getting the task body back.
 */
package ru.x5.mrm.top.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface TopApi {

    @GET("api/tasks/{id}/")
    suspend fun getTask(
        @Path("id") taskId: String,
    ): TopTaskResponse

    /**
     * The leading slash resolves this path from the host root, not the base URL path.
     */
    @PATCH("/api/check_shelf/{id}/items/")
    suspend fun changeCheckShelfItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeCheckShelfItemRequest,
    ): TopTaskResponse

    @PATCH("api/tasks/{id}/state/")
    suspend fun changeTaskState(
        @Path("id") id: String,
        @Body requestBody: ChangeStateRequestBody,
    ): ChangeStateResponse

    /**
     * A Response<Unit> return gives the status without parsing a body, and non-2xx codes return
     * instead of throwing.
     */
    @PATCH("api/v4/tasks/{id}/items/")
    suspend fun changeItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeItemRequest,
    ): Response<Unit>
}
