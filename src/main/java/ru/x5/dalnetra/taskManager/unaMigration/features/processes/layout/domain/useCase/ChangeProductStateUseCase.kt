/*
 * Forwards a product's state change to the repository, sending only the product's id and the
 * numeric id of its state, so no other field of the product is passed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class ChangeProductStateUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(product: LayoutProduct){
        repository.changeItemState(product.id, product.state.id)
    }

}
