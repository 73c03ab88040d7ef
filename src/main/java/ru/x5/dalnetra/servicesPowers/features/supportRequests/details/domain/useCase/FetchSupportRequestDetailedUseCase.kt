/*
 * Turns the repository's detail fetch into an invokable use case, returning the
 * SupportRequestDetailed type that SupportRequestDetailedFullInfo holds alongside the last comment
 * and the attachments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestDetailed
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.repository.SupportRequestDetailedRepository

class FetchSupportRequestDetailedUseCase(
  private val supportRequestDetailedRepository: SupportRequestDetailedRepository
) {

  suspend operator fun invoke(supportRequestId: Long): SupportRequestDetailed {
    return supportRequestDetailedRepository.fetchDetailed(supportRequestId)
  }
}
