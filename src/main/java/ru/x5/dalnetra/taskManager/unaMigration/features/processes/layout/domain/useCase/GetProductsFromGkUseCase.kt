/*
 * Looks up a single product by scanned barcode through the repository and returns it. Callers may
 * omit withPhoto, which then defaults to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository.UnaMigrationLayoutRepository

@Deprecated("")
class GetProductsFromGkUseCase(private val repository: UnaMigrationLayoutRepository){
    suspend operator fun invoke(scannedBarcode: String, withPhoto: Boolean = false): UnaMigrationLayoutGkProduct {
        return repository.getProductFromGk(scannedBarcode, withPhoto)
    }
}
