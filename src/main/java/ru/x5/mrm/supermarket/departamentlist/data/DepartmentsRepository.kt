package ru.x5.mrm.supermarket.departamentlist.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.data.DepartmentsRawQuery
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories

/**
 * The store's stored departments with their categories, as the department list shows them.
 */
class DepartmentsRepository(private val dao: DepartmentDao) {

    fun subscribeOnDepartments(): Flow<List<DepartmentWithCategories>> =
        dao.subscribeOnDepartmentsWithCategoriesFlow(DepartmentsRawQuery().create(false))
}
