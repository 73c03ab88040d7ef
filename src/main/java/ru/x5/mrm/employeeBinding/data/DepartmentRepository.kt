/*
 * Looks up one department by id through the DAO's suspending query and returns a nullable entity.
 */
package ru.x5.mrm.employeeBinding.data

import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.entities.DepartmentEntity

class DepartmentRepository(private val departmentDao: DepartmentDao) {
    suspend fun getDepartment(id: Int): DepartmentEntity? {
        return departmentDao.getDepartmentByIdSuspend(id)
    }
}
