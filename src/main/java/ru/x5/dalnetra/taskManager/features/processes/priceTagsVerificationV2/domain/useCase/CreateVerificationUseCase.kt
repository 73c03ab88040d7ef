/*
 * Wraps the repository call that creates a new verification document, so callers can invoke it as
 * a function and get the created document back.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class CreateVerificationUseCase(
    private val repository: PriceTagVerificationV2Repository
) {
    suspend operator fun invoke(): VerifyPriceDocument {
        return repository.createVerification()
    }
}
