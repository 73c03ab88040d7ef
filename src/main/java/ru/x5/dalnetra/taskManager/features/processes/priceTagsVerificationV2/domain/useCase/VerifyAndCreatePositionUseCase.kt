/*
 * Sends a barcode scanned for a given document to the repository and returns the resulting price
 * verification info; it adds no checks or mapping of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class VerifyAndCreatePositionUseCase(
    private val repository: PriceTagVerificationV2Repository
) {
    suspend operator fun invoke(
        documentNumber: String,
        barcode: String,
    ): VerifyPriceInfo {
        return repository.verifyAndCreatePosition(documentNumber, barcode)
    }
}
