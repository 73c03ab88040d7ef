/*
 * Reads categories through the DAO: all of them, or only those matching the given ids.
 */
package ru.x5.mrm.categoryChooser.data

import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.entities.CategoryEntity

class CategoryListRepository(
    private val dao: CategoryDao
) {
    suspend fun getCategories(): List<CategoryEntity> {
        return dao.getCategories()
    }

    suspend fun getCategories(categoryIds: List<Int>): List<CategoryEntity> {
        // A null lookup result is returned as an empty list.
        return dao.getCategoriesByIds(categoryIds).orEmpty()
    }
}
