/*
 * Fetches the full category list by delegating to CategoryRepository.getCategories.
 */
package ru.x5.dalnetra.aura.common.features.categories.domain.useCase

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository

@Deprecated("")
class GetCategoriesUseCase(private val repository: CategoryRepository) {
    /**
     * Suspends until the repository returns the complete list of categories.
     */
    suspend operator fun invoke(categories: List<Int>): List<Category> {
        return repository.getCategories()
    }
}
