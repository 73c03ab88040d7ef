/*
 * Passes a refresh of the support-request list, made of a page size, a filter and an optional
 * query, on to SupportViewsRepository.refresh.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SupportViewsRepository

class RefreshSupportRequestListUseCase(private val supportViewsRepository: SupportViewsRepository) {
    /**
     * It takes the same parameters and defaults as FetchSupportRequestListPagedUseCase but calls
     * refresh instead. Like that use case it returns Unit, so reading the results is left to the
     * repository's dataFlow.
     */
    suspend operator fun invoke(
        size: Int,
        filter: SupportRequestFilter = SupportRequestFilter(),
        query: String? = null
    ) {
        supportViewsRepository.refresh(size, filter, query)
    }
}
