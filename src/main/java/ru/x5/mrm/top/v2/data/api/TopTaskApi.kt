/*
 * Declares the Retrofit suspend endpoints of the top-task server, with paths relative to the
 * client's base URL.
 */
package ru.x5.mrm.top.v2.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.top.v2.data.model.ChangeCheckShelfItemRequest
import ru.x5.mrm.top.v2.data.model.ChangeItemRequest
import ru.x5.mrm.top.v2.data.model.ChangeStateRequestBody
import ru.x5.mrm.top.v2.data.model.ChangeStateResponse
import ru.x5.mrm.top.v2.data.model.TopTaskResponse

interface TopTaskApi {
    @GET("api/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String): TopTaskResponse

    /**
     * Only the state returned in the response is written locally by the repository.
     */
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeTaskState(
        @Path("id") id: String,
        @Body requestBody: ChangeStateRequestBody
    ): ChangeStateResponse

    /**
     * Uses the v4 path and returns no body. Callers rely only on the request succeeding.
     */
    @PATCH("api/v4/tasks/{id}/items/")
    suspend fun changeItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeItemRequest
    )

    /**
     * Returns the full task, which the repository maps and saves in place of the previous copy.
     */
    @PATCH("api/check_shelf/{id}/items/")
    suspend fun changeCheckShelfItem(
        @Path("id") taskId: String,
        @Body changeItemRequest: ChangeCheckShelfItemRequest
    ): TopTaskResponse
}
