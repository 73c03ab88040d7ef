/*
 * Retrofit endpoints to fetch a task and to patch its state, each keyed by the task id.
 */
package ru.x5.mrm.assignStuff.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AssignStuffApi {

    @GET("api/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String) : AssignStuffResponse

    /**
     * The id fills the {id} path segment, and the body is serialized as the request payload.
     */
    @PATCH("api/tasks/{id}/state/")
    suspend fun changeStatus(@Path("id") id: String, @Body requestBody: StatusRequestBody) : ChangeTaskStatusResponse

}
