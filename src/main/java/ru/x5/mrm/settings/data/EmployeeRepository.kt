/*
 * Thin wrapper over EmployeeDao; getById passes the id straight through and returns the DAO's
 * nullable result unchanged.
 */
package ru.x5.mrm.settings.data

import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.entities.EmployeeEntity

class EmployeeRepository(
    private val employeeDao: EmployeeDao,
) {
    suspend fun getById(id: Int): EmployeeEntity? = employeeDao.getEmployeeByIdSuspend(id)
}
