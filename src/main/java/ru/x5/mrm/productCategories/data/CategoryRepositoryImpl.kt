/*
 * Reads categories from the database on the IO dispatcher and turns each row into a DataCategory.
 */
package ru.x5.mrm.productCategories.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.productCategories.data.model.mapper.DataCategory
import ru.x5.mrm.productCategories.data.model.mapper.DataCategoryMapper

internal class CategoryRepositoryImpl(private val categoryDao: CategoryDao) : CategoryRepository {
    /**
     * Returns one finished list per call and suspends until both the query and the mapping are
     * done.
     */
    override suspend fun subscribeOnCategories(categoryIds: List<Int>?): List<DataCategory> =
        withContext(Dispatchers.IO) {
            // No ids means all categories
            val categories = if (categoryIds == null) {
                categoryDao.getCategories()
            } else {
                // A null result from the id query becomes an empty list, and an empty id list is
                // passed to the DAO as it is.
                categoryDao.getCategoriesByIds(categoryIds).orEmpty()
            }
            // DataCategoryMapper is used as a function on each row, so the result keeps the DAO's
            // order.
            categories.map(DataCategoryMapper)
        }
}
