/*
 * Hands a looked-up product straight to the repository's addOrUpdateItem with no checks or
 * mapping, so whether a repeated item is added again or updated depends wholly on the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class AddProductUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(gkProduct: UnaMigrationLayoutGkProduct){
        repository.addOrUpdateItem(gkProduct)
    }

}
