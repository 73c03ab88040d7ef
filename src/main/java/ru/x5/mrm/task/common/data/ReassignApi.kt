/*
 * Declares a Retrofit PATCH call that reassigns a task and returns the updated task.
 */
package ru.x5.mrm.task.common.data

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ReassignApi {
    @PATCH("api/tasks/{id}/assign/")
    suspend fun reassign(
        @Path("id") id: String,
        @Body request: ReassignRequest,
    ): TaskResponse
}
