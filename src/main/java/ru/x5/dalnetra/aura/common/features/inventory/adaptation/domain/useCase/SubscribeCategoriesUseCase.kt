/*
 * Hands back the repository's category stream as is. Unlike the other use cases here, it is not
 * suspending, because it only returns a Flow for callers to collect.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class SubscribeCategoriesUseCase(
        private val repository: InventoryLocalRepository
) {

    operator fun invoke(): Flow<List<CategoryEntity>> = repository.subscribeOnCategories()
}
