/*
 * Retrofit endpoint that sends the employee id list as a PATCH for the department whose id fills
 * the path.
 */
package ru.x5.mrm.employeeBinding.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface EmployeesBindingApi {
    @PATCH("api/departments/{id}/")
    suspend fun bindDepartment(
        @Path("id") id: Int,
        @Body request: EmployeeBindingRequest
    ): Response<Unit>
}
