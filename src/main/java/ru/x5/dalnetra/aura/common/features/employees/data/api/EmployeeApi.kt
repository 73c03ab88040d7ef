/*
 * Declares suspending operations on employee records. They cover a list query filtered by store,
 * shift and text with optional paging, a lookup by id, and updates of shift, activation,
 * departments, photo and deletion. Each update takes a request object, and every update except
 * delete returns the employee as an EmployeeResponse.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api

import ru.x5.dalnetra.aura.common.features.employees.data.api.request.ActivateEmployeeRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.DeleteEmployeeRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.EditShiftRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.UpdateDepartmentsRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.request.UpdateEmployeePhotoRequest
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse

interface EmployeeApi {
    /**
     * Every filter and paging argument defaults to null, so a caller can pass by name only the
     * ones it needs.
     */
    suspend fun fetchEmployees(
        storeSapId: String? = null,
        onShift: Boolean? = null,
        query: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
    ): List<EmployeeResponse>

    suspend fun fetchEmployee(id: Long): EmployeeResponse

    suspend fun updateEmployeeShift(employeeId: Long, request: EditShiftRequest): EmployeeResponse

    suspend fun activateEmployee(
        employeeId: Int,
        request: ActivateEmployeeRequest,
    ): EmployeeResponse

    suspend fun updateDepartments(
        employeeId: Int,
        request: UpdateDepartmentsRequest,
    ): EmployeeResponse

    /**
     * With no request given, delete uses a DeleteEmployeeRequest whose isActive is false, and it
     * returns nothing.
     */
    suspend fun delete(
        employeeId: Int,
        request: DeleteEmployeeRequest = DeleteEmployeeRequest(),
    )

    suspend fun updatePhoto(
        employeeId: Int,
        request: UpdateEmployeePhotoRequest,
    ): EmployeeResponse
}
