/*
 * Passes the whole list of products to the repository's confirmItems in a single call, unchanged;
 * an empty list is forwarded as it is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class ConfirmProductsUseCase(private val repository: UnaMigrationLayoutRepository) {
    suspend operator fun invoke(products: List<LayoutProduct>) {
        repository.confirmItems(products)
    }
}
