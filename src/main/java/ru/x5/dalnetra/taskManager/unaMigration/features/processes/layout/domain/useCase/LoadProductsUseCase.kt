/*
 * Asks the repository to load items for the given categories, sending only their ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class LoadProductsUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(categories: List<Category>? = null){
        // A null list stays null rather than becoming empty; categories with ids 3 and 7 give [3,
        // 7].
        val categoryIds = categories?.map { it.id }
        repository.loadItems(categoryIds)
    }
}
