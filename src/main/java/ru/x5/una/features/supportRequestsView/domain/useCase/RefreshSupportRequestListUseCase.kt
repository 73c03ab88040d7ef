/*
 * Refreshes the support request list by passing the page size, filter and optional query to the
 * repository's refresh.
 */
package ru.x5.una.features.supportrequestsview.domain.useCase

import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.repository.SupportRequestsRepository

class RefreshSupportRequestListUseCase(
    private val supportRequestsRepository: SupportRequestsRepository
) {
    /**
     * Uses the same defaults as the fetch use case: an empty filter and no query.
     */
    suspend operator fun invoke(
        size: Int,
        filter: SupportRequestFilter = SupportRequestFilter(),
        query: String? = null
    ) = supportRequestsRepository.refresh(size, filter, query)
}
