/*
 * Retrofit service for the employee endpoints: one call loads the full list, and two PATCH calls
 * change a single employee.
 */
package ru.x5.mrm.supermarket.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import ru.x5.mrm.supermarket.data.request.ActivateEmployeeRequest
import ru.x5.mrm.supermarket.data.request.EditShiftRequest
import ru.x5.mrm.employee.data.ActivateEmployeeResponse
import ru.x5.mrm.supermarket.data.response.EmployeeDataResponse

/**
 * Вспомогательные методы для работы с сотрудниками
 */

interface EmployeesApi {
    /**
     * Returns every employee at once; updateEmployees replaces the stored table with this list.
     */
    @GET("api/v2/employees/")
    suspend fun loadEmployees(): List<EmployeeDataResponse>

    /**
     * Same path as activateEmployee; the request body decides which fields change.
     */
    @PATCH("api/employees/{id}/")
    suspend fun updateEmployeeShift(
        @Path("id") id: Int,
        @Body request: EditShiftRequest
    ): EmployeeDataResponse


    @PATCH("api/employees/{id}/")
    suspend fun activateEmployee(
        @Path("id") id: Int,
        @Body request: ActivateEmployeeRequest
    ): ActivateEmployeeResponse
}
