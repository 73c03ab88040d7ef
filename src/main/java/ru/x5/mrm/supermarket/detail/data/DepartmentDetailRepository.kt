/*
 * Sends a department's category ids to the server and replaces the locally stored
 * department-category links with the ones the server returns. It also reads departments and
 * categories from the local database.
 */
package ru.x5.mrm.supermarket.detail.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity
import ru.x5.mrm.supermarket.data.DepartmentsApi

class DepartmentDetailRepository(
    private val api: DepartmentsApi,
    private val departmentDao: DepartmentDao,
    private val categoryDao: CategoryDao
) {
    /**
     * Runs on the IO dispatcher. The server's answer, not the passed array, decides what is
     * stored, with one entity per returned category.
     */
    suspend fun updateDepartment(id: Int, categories: IntArray): Unit = withContext(Dispatchers.IO) {
        val networkAnswer = api.updateDepartment(id, UpdateDepartmentRequest(categories))
        val departmentEntities = networkAnswer.categories.map { cat ->
            DepartmentWithCategoriesEntity(networkAnswer.departmentId, cat)
        }
        // Old links are deleted before the new ones are inserted, so repeated updates replace rows
        // rather than pile them up.
        departmentDao.deleteCategoriesById(networkAnswer.id)
        departmentDao.insertDepartmentWithCategoriesEntitiesSuspend(departmentEntities)
    }

    suspend fun getDepartmentById(id: Int) =
        departmentDao.getDepartmentByIdWithCategories(id)

    suspend fun getCategories() =
        categoryDao.getCategories()

}
