/*
 * Forwards a request id to the repository detail fetch with no added logic; the full-info use case
 * calls it first, so a thrown error stops that use case before comments or attachments are read.
 */
package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestDetailed
import ru.x5.una.features.supportRequests.detailed.domain.repository.SupportRequestDetailedRepository

internal class FetchSupportRequestDetailedUseCase(
    private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {
    suspend operator fun invoke(supportRequestId: Long): SupportRequestDetailed =
        supportRequestDetailedRepository.fetchDetailed(supportRequestId)
}
