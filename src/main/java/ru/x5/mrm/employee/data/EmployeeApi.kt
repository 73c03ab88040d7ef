/*
 * Retrofit interface for employee endpoints: one GET loads an employee by id, and four PATCH calls
 * on the same path each send a different request body.
 */
package ru.x5.mrm.employee.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface EmployeeApi {

    /**
     * Reads from the v2 path, while every update below targets the unversioned path.
     */
    @GET("api/v2/employees/{id}/")
    suspend fun loadEmployee(
        @Path("id") id: Int,
    ): EmployeeResponse

    @PATCH("api/employees/{id}/")
    suspend fun updateEmployeeShift(
        @Path("id") id: Int,
        @Body request: EditShiftRequest
    ): EmployeeResponse

    @PATCH("api/employees/{id}/")
    suspend fun updateDepartments(
        @Path("id") id: Int,
        @Body request: UpdateDepartmentsRequest
    ) : EmployeeResponse

    @PATCH("api/employees/{id}/")
    suspend fun activateEmployee(
        @Path("id") id: Int,
        @Body request: ActivateEmployeeRequest
    ) : ActivateEmployeeResponse

    /**
     * Deletion is a PATCH with a default DeleteEmployeeRequest body, and Response<Unit> lets the
     * caller inspect the status without parsing a body.
     */
    @PATCH("api/employees/{id}/")
    suspend fun deleteEmployee(
        @Path("id") id: Int,
        @Body request: DeleteEmployeeRequest = DeleteEmployeeRequest(),
    ) : Response<Unit>
}
