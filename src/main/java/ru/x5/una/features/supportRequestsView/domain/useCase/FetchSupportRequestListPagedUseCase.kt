/*
 * Loads support requests by passing the page size, filter and optional search query to the
 * repository's fetchSupportRequests.
 */
package ru.x5.una.features.supportrequestsview.domain.useCase

import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.features.supportrequestsview.domain.repository.SupportRequestsRepository

class FetchSupportRequestListPagedUseCase(
    private val supportRequestsRepository: SupportRequestsRepository
) {
    /**
     * With the defaults, the fetch uses an empty filter and no query, and the result type is
     * whatever the repository call returns.
     */
    suspend operator fun invoke(
        size: Int,
        filter: SupportRequestFilter = SupportRequestFilter(),
        query: String? = null
    ) = supportRequestsRepository.fetchSupportRequests(size, filter, query)
}
