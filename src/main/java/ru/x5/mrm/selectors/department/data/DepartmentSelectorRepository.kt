/*
 * Suspends while the DAO reads departments, then converts the rows to domain objects through
 * DepartmentMapper.
 */
package ru.x5.mrm.selectors.department.data

import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.selectors.department.domain.model.Department

class DepartmentSelectorRepository(private val departmentDao: DepartmentDao) {

    suspend fun getDepartments(): List<Department> = DepartmentMapper(departmentDao.getDepartments())
}
