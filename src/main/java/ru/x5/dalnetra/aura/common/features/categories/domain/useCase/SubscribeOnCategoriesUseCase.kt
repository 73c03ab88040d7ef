/*
 * Passes through the repository's stream of category lists for callers to observe.
 */
package ru.x5.dalnetra.aura.common.features.categories.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository

@Deprecated("")
class SubscribeOnCategoriesUseCase(private val repository: CategoryRepository) {

    /**
     * Not suspending, since it only hands back the repository's Flow for the caller to collect.
     */
    operator fun invoke(): Flow<List<Category>> {
        return repository.subscribeOnCategories()
    }
}
