/*
 * Retrofit endpoints for loading a task, listing employees it can be assigned to, and reassigning
 * it; each call suspends until the HTTP response is parsed.
 */
package ru.x5.mrm.reassign.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ReassignApi {

    @GET("api/v1/tasks/{id}/")
    suspend fun getTask(@Path("id") id: String): TaskResponse

    @GET("api/v2/tasks/{id}/assign/")
    suspend fun getEmployees(@Path("id") id: String): List<EmployeeResponse>

    /**
     * Same method, path and body type as reassign; this is the one ReassignRepository calls.
     */
    @PATCH("api/tasks/{id}/assign/")
    suspend fun reassignSuspend(
        @Path("id") id: String,
        @Body request: ReassignRequest
    ): TaskResponse

    @PATCH("api/tasks/{id}/assign/")
    suspend fun reassign(
        @Path("id") id: String,
        @Body request: ReassignRequest
    ): TaskResponse
}
