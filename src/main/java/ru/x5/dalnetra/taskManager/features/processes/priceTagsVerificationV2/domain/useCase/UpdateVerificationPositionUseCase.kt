/*
 * Forwards a status change for one position, identified by document number and position id, to the
 * repository; the status travels as a raw string and nothing is returned.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class UpdateVerificationPositionUseCase(
    private val repository: PriceTagVerificationV2Repository
) {
    suspend operator fun invoke(
        documentNumber: String,
        positionId: Long,
        verificationStatus: String,
    ) {
        return repository.updateVerificationPosition(documentNumber, positionId, verificationStatus)
    }
}
