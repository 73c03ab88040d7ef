/*
 * Looks up the product for a scanned barcode by passing the barcode unchanged to the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ScannedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class GetScannedProductUseCase constructor(private val repository: ExpirationDateRepository) {

    suspend operator fun invoke(scannedBarCode: String): ScannedProduct? {
        // The nullable result is returned as it is, and the barcode is neither trimmed nor checked
        // here, so callers must handle a null product.
        return repository.getScannedProduct(scannedBarCode)
    }
}
