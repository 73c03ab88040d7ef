/*
 * Turns the DAO's employees-with-departments stream into a stream of DataEmployee lists by passing
 * each element of every emitted list through a mapper object.
 */
package ru.x5.mrm.employee.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.employee.data.mapper.EmployeeWithDepartmentsAndSchedulesToDataEmployeeMapper
import ru.x5.mrm.employee.data.model.DataEmployee

class EmployeeRepositoryImpl(private val dao: EmployeeDao) : EmployeeRepository {

    override fun getEmployeesFlow(): Flow<List<DataEmployee>> {
        // Each upstream emission yields a freshly mapped list of the same length.
        return dao.subscribeOnEmployeesWithDepartmentsFlow()
            .map { employeesWithDepartments ->
                employeesWithDepartments.map(EmployeeWithDepartmentsAndSchedulesToDataEmployeeMapper)
            }
    }
}
