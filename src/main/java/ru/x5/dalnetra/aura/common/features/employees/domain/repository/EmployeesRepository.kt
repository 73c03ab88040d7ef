/*
 * Declares the employee data contract: suspend calls that fetch, update, activate or delete
 * employees and read the current user's profile and custom id, plus non-suspend methods that
 * return Flows for observing stored employee and department entities over time. The use cases in
 * this package receive it through their constructors and mostly forward one call to it.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithEmployeesEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EmployeeWithDepartmentsWrapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShortened

@Deprecated("")
interface EmployeesRepository {

    /**
     * query defaults to null, so callers may omit it; how a query or its absence filters results
     * is left to the implementation.
     */
    suspend fun fetchAllEmployees(query: String? = null): List<Employee>
    suspend fun fetchStoreEmployees(storeSapId: String, query: String? = null): List<Employee>
    suspend fun fetchEmployee(id: Long): Employee
    suspend fun updateEmployee(employeeId: Long)
    suspend fun activateEmployee(employeeId: Long)
    suspend fun deleteEmployee(employeeId: Long)
    suspend fun fetchEmployeeShortened(id: Long): EmployeeShortened
    /**
     * These Flows emit database entity types rather than domain models, and subscribing does not
     * suspend.
     */
    fun subscribeOnEmployeesWithDepartment() : Flow<List<DepartmentWithEmployeesEntity>>
    fun subscribeOnEmployee(employeeId : Long) : Flow<EmployeeEntity?>
    suspend fun getUserProfile(): Employee
    suspend fun getUserCustomId(): String
    fun subscribeOnEmployeeWithDepartments(employeeId: Long): Flow<EmployeeWithDepartmentsWrapper>
    suspend fun updateEmployeeShift(editShiftResult: EditShiftResult)
    /**
     * departments is a primitive IntArray, not a List.
     */
    suspend fun updateDepartments(employeeId: Long, departments: IntArray)

}
