/*
 * Fetches the positions of one verification document by its number, passing the number straight to
 * the repository and returning its list unchanged, in repository order.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class GetPriceTagsPositionsUseCase(
    private val repository: PriceTagVerificationV2Repository,
) {
    suspend operator fun invoke(
        documentNumber: String,
    ): List<VerifyPricePosition> {
        return repository.getVerifyPricePositions(documentNumber)
    }
}
