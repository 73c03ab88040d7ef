/*
 * Clears every item by delegating to the repository's removeAllItems; it takes no arguments and
 * returns nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class RemoveAllProductUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(){
        repository.removeAllItems()
    }

}
