/*
 * Exposes the stored categories as a flow of entity lists, returning the DAO's flow as it is.
 */
package ru.x5.mrm.planogramList.filter.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.entities.CategoryEntity

class CategoryRepository(
    private val categoryDao: CategoryDao
) {

    fun subscribeOnCategories(): Flow<List<CategoryEntity>> {
        return categoryDao
            .subscribeOnCategoriesFlow()
    }
}
