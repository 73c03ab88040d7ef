/*
 * Releases a verification document by its number through the repository; it returns nothing and
 * lets any failure propagate to the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class VerificationReleaseUseCase(
    private val repository: PriceTagVerificationV2Repository
) {
    suspend operator fun invoke(documentNumber: String) {
        return repository.verificationRelease(documentNumber)
    }
}
