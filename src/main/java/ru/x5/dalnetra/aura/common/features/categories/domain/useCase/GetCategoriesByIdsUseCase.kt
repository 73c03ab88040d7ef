/*
 * Fetches categories for given ids by delegating directly to CategoryRepository.
 */
package ru.x5.dalnetra.aura.common.features.categories.domain.useCase

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository

@Deprecated("")
class GetCategoriesByIdsUseCase(private val repository: CategoryRepository) {

    /**
     * Suspends, so call it from a coroutine; the ids are passed through unchanged.
     */
    suspend operator fun invoke(categoryIds: List<Int>): List<Category> {
        return repository.getCategoriesByIds(categoryIds)
    }
}
