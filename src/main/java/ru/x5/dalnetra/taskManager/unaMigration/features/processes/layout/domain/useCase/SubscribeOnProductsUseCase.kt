/*
 * Returns the repository's product-list Flow without transformation; each emission is a whole
 * List<LayoutProduct>, not a single changed item.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class SubscribeOnProductsUseCase(private val repository: UnaMigrationLayoutRepository) {

    operator fun invoke(): Flow<List<LayoutProduct>> {
        return repository.subscribeOnProducts()
    }

}
