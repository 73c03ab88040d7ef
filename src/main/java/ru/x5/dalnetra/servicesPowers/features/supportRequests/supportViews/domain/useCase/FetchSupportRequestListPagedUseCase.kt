/*
 * Passes a request for support requests, made of a page size, a filter and an optional search
 * query, on to SupportViewsRepository.fetchSupportRequests.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SupportViewsRepository

class FetchSupportRequestListPagedUseCase(private val supportViewsRepository: SupportViewsRepository) {
    /**
     * The result is Unit, so nothing fetched comes back to the caller. The only way shown to read
     * support requests is the repository's dataFlow, through GetSupportRequestPagedUseCase. When
     * no filter is given, a default SupportRequestFilter() is used, and a null query is passed
     * through unchanged.
     */
    suspend operator fun invoke(
        size: Int,
        filter: SupportRequestFilter = SupportRequestFilter(),
        query: String? = null
    ) {
        supportViewsRepository.fetchSupportRequests(size, filter, query)
    }
}
