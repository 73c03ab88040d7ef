/*
 * Keeps employee-to-department bindings in step between the server and the local database. Reads
 * pass the DAO's employee flow straight through. Updates send the binding to the server first,
 * then replace the department's local cross-reference rows.
 */
package ru.x5.mrm.employeeBinding.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

class EmployeesBindingRepository(
    private val api: EmployeesBindingApi,
    private val departmentDao: DepartmentDao,
    private val employeeDao: EmployeeDao
) {

    fun getEmployeeList(): Flow<List<EmployeeWithDepartmentsAndSchedules>> {
        return employeeDao.subscribeOnEmployeesWithDepartmentsFlow()
    }

    suspend fun updateEmployees(departmentId: Int, employeeIds: List<Int>) {
        withContext(Dispatchers.IO) {
            // The returned Response is not checked here; only a thrown exception skips the local
            // update below.
            api.bindDepartment(departmentId, EmployeeBindingRequest(employeeIds))
            // Deleting before inserting makes the local rows match employeeIds exactly, so an
            // empty list leaves the department with no rows.
            employeeDao.nukeCrossEmployeeByDepartmentId(departmentId)
            employeeDao.insertCrossEmployeeWithDepartmentsSuspend(
                mapToEmployeeToDepartmentEntity(
                    departmentId = departmentId,
                    employeeIds = employeeIds
                )
            )
        }
    }

    private fun mapToEmployeeToDepartmentEntity(
        departmentId: Int,
        employeeIds: List<Int>
    ): List<EmployeeToDepartmentEntity> {
        // One entity per id: department 5 with [1, 2] gives (1, 5) and (2, 5), and duplicate ids
        // give duplicate entities.
        return employeeIds.map {
            EmployeeToDepartmentEntity(
                employeeId = it,
                departmentId = departmentId
            )
        }
    }
}
