/*
 * Returns the DAO's category flow unchanged, so subscribers receive each emitted list of category
 * entities.
 */
package ru.x5.mrm.writeOff.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.entities.CategoryEntity

class CategoryRepository(private val dao: CategoryDao) {

    fun subscribeOnCategories(): Flow<List<CategoryEntity>> {
        return dao.subscribeOnCategoriesFlow()
    }
}
