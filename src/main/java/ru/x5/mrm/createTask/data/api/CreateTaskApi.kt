/*
 * Retrofit suspend API that POSTs a CreateTaskRequest to api/tasks/ and returns the response
 * without a parsed body.
 */
package ru.x5.mrm.createTask.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CreateTaskApi {

    @POST("api/tasks/")
    suspend fun createTask(
        @Body createTaskRequestBody: CreateTaskRequest,
    ): Response<Unit>
}
