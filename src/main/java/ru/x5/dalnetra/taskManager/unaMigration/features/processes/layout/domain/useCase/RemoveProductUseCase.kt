/*
 * Removes one item by passing its string id unchanged to the repository's removeItem.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class RemoveProductUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(productId: String){
        repository.removeItem(productId)
    }
}
