/*
 * Fetches categories from the repository and turns each one into a domain Category through
 * CategoryMapper.
 */
package ru.x5.mrm.productCategories.domain

import ru.x5.mrm.productCategories.data.CategoryRepository
import ru.x5.mrm.productCategories.domain.model.Category
import ru.x5.mrm.productCategories.domain.model.mapper.CategoryMapper

class GetCategoriesUseCase(private val repository: CategoryRepository) {

    /**
     * categoryIds, null included, goes to the repository unchanged, and the output keeps the
     * repository's order.
     */
    suspend operator fun invoke(categoryIds: List<Int>?): List<Category> =
        repository.subscribeOnCategories(categoryIds).map(CategoryMapper)
}
