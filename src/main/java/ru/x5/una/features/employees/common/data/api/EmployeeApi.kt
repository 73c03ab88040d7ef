/*
 * Declares suspending operations to read employees and to change an employee's photo or in-store
 * activation; both update calls return the employee's refreshed record.
 */
package ru.x5.una.features.employees.common.data.api

import ru.x5.una.features.employees.common.data.api.model.ActivateEmployeeRequest
import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse
import ru.x5.una.features.employees.common.data.api.model.UpdateEmployeePhotoRequest

interface EmployeeApi {

    suspend fun fetchEmployee(
        employeeId: Long
    ): EmployeeResponse

    /**
     * personNumber is nullable, so callers may pass no person number at all.
     */
    suspend fun fetchEmployees(
        personNumber: String?
    ): List<EmployeeResponse>

    suspend fun updatePhoto(
        employeeId: Int,
        request: UpdateEmployeePhotoRequest
    ): EmployeeResponse

    suspend fun activateEmployee(
        employeeId: Int,
        request: ActivateEmployeeRequest
    ): EmployeeResponse

}

private const val SEARCH_PARAMETER = "search"
