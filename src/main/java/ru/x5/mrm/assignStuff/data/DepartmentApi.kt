/*
 * Retrofit endpoint that sends a PATCH with employee IDs to bind them to a department, returning
 * the raw response.
 */
package ru.x5.mrm.assignStuff.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface DepartmentApi {

    /**
     * Назначение отдела на сотруднков
     */
    @PATCH("api/departments/{id}/")
    suspend fun bindDepartment(
        @Path("id") id: Int,
        @Body request: AssignRequestBody
    ): Response<Unit>

}
