/*
 * Exposes the repository's list of verification documents as a callable use case, returning the
 * list exactly as the repository supplies it with no filtering or sorting.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class GetPriceTagsDocumentsUseCase(
    private val repository: PriceTagVerificationV2Repository
) {
    suspend operator fun invoke(): List<VerifyPriceDocument> {
        return repository.getVerifyPriceDocuments()
    }
}
