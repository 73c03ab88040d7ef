/*
 * Retrofit suspend endpoints for a single task, keyed by id: fetching it, patching its state, and
 * patching its items. The item patch returns the whole task, while the state patch returns only
 * the new state.
 */
package ru.x5.mrm.manualTask.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ManualTaskApi {

    @GET("api/v1/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String): ManualTaskResponse

    //Изменить статус задания
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStatus(
        @Path("id") id: String,
        @Body requestBody: StatusRequestBody

    ): ChangeTaskStatusResponse

    //Отметить выполнение товара
    @PATCH("api/tasks/{id}/items/")
    suspend fun changeItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeItemRequest
    ): ManualTaskResponse
}
