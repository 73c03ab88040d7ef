/*
 * Looks up a barcode's type through the shared barcode-type repository and returns whatever the
 * repository gives.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository

class UnaMigrationGetBarcodeTypeUseCase(
    private val barcodeTypeRepository: BarcodeTypeRepository
) {
    /**
     * A null result passes through unchanged, so callers must handle barcodes with no known type.
     */
    suspend operator fun invoke(barcode: String): GKBarcodeType? {
        return barcodeTypeRepository.getBarcodeType(barcode)
    }
}
