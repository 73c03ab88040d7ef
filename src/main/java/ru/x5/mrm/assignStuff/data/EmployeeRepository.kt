/*
 * Exposes locally stored employees and assigns employees to a department. Assignment first calls
 * the remote API and then rewrites the local department-employee link rows to match the submitted
 * list.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

class EmployeeRepository(
    private val employeeDao: EmployeeDao,
    private val departmentApi: DepartmentApi,
    private val departmentDao: DepartmentDao
) {

    /**
     * Room-style flow that emits the employee list again when the underlying tables change.
     */
    fun getEmployees(): Flow<List<EmployeeWithDepartmentsAndSchedules>> =
        employeeDao.subscribeOnEmployeesWithDepartmentsFlow()

    /**
     * Runs on the IO dispatcher; if the network call throws, the local link rows stay untouched.
     */
    suspend fun assign(departmentId: Int, employeeIds: List<Int>) = withContext(Dispatchers.IO) {
        departmentApi.bindDepartment(
            departmentId,
            AssignRequestBody(
                employees = employeeIds
            )
        )
        // Delete then insert replaces the department's links: department 5 with [1, 2] ends with
        // exactly rows (1, 5) and (2, 5); an empty list leaves none.
        departmentDao.deleteCrossByDepartmentId(departmentId)
        employeeDao.insertCrossEmployeeWithDepartmentsSuspend(
            employeeIds.map { employeeId ->
                EmployeeToDepartmentEntity(
                    employeeId = employeeId,
                    departmentId = departmentId
                )
            }
        )
    }

}
