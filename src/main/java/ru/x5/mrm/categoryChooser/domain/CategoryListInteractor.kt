/*
 * Loads categories from the repository and maps the entities to domain Category objects.
 */
package ru.x5.mrm.categoryChooser.domain

import ru.x5.mrm.categoryChooser.data.CategoryListRepository

class CategoryListInteractor(
    private val repository: CategoryListRepository
) {
    suspend fun getCategories(categoryIds: List<Int> = emptyList()): List<Category> {
        // An empty id list, the default, means load all categories rather than none.
        val list = if (categoryIds.isEmpty()) {
            repository.getCategories()
        } else {
            repository.getCategories(categoryIds)
        }
        return EntityToCategoryMapper(list)
    }
}
