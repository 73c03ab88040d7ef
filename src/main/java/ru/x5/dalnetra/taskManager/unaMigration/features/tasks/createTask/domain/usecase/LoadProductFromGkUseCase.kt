/*
 * Turns a list of scanned barcodes into products by forwarding it to the repository's
 * loadProductFromGK.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.repository.CreateTaskRepository

class LoadProductFromGkUseCase(private val repository: CreateTaskRepository) {
    /**
     * No filtering, deduplication or empty-list check happens here, so those cases behave as the
     * repository decides.
     */
    suspend operator fun invoke(scannedBarCodes: List<String>): List<Product> {
        return repository.loadProductFromGK(scannedBarCodes)
    }
}
