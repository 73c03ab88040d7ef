/*
 * Declares the Retrofit endpoints for a single regular task: fetching it by id, and changing its
 * state.
 */
package ru.x5.mrm.regularTasks.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.regularTasks.data.model.NewStatusRequestBody
import ru.x5.mrm.regularTasks.data.model.RegularTaskChangeStateResponse
import ru.x5.mrm.regularTasks.data.model.TaskResponse

interface RegularTaskApi {
    @GET("api/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String): TaskResponse

    /**
     * The body carries the requested state and an optional force flag, and the response reports
     * the state the server ended up with.
     */
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStatus(
        @Path("id") id: String,
        @Body requestBody: NewStatusRequestBody
    ): RegularTaskChangeStateResponse
}
