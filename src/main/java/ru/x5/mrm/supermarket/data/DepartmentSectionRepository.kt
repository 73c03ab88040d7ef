/*
 * Refreshes stored department–category links by loading all departments from the API and writing
 * them through the DAO, all on the IO dispatcher.
 */
package ru.x5.mrm.supermarket.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.DepartmentDao

class DepartmentSectionRepository(private val api: DepartmentsApi,
                                  private val departmentDao: DepartmentDao) {

    suspend fun updateDepartments() {
        withContext(Dispatchers.IO) {
            val departments = api.loadDepartments()
            // The DAO receives flat pairs, one per department and category.
            val wrapperList = DepartmentToEntityMapper(departments)
            departmentDao.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(wrapperList)
        }
    }
}
