/*
 * Loads employees through the DAO's getAllEmployees query and maps them to domain models.
 */
package ru.x5.mrm.selectors.employee.data

import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.selectors.employee.domain.model.Employee

class EmployeeSelectorRepository(private val employeeDao: EmployeeDao) {
    suspend fun getEmployees(): List<Employee> = EmployeeMapper(employeeDao.getAllEmployees())
}
