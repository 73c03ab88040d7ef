package ru.x5.mrm.settings.delegationEmployeeList.data

import ru.x5.mrm.database.dao.DepartmentDao

/**
 * The employees that the settings may be delegated to, from the backend, each with its departments read from the
 * stored ones (ids that no stored department has are dropped).
 */
class EmployeesDelegationRepository(
    private val api: EmployeesDelegationApi,
    private val departmentDao: DepartmentDao
) {
    suspend fun getEmployeesWithDepartments(): List<EmployeesWithDepartmentsWrapper> {
        val employees = api.getEmployees()
        val departments = departmentDao.getDepartmentsByIdsSuspend(employees.flatMap { it.departments }.distinct())
            .associateBy { it.id }
        return employees.map { employee ->
            EmployeesWithDepartmentsWrapper(employee, employee.departments.mapNotNull { departments[it] })
        }
    }
}
