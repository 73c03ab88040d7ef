/*
 * Gives callers the repository's flow of support-request paging states, for observing the list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository.SupportViewsRepository

class GetSupportRequestPagedUseCase(private val supportViewsRepository: SupportViewsRepository) {
    /**
     * This returns the repository's own dataFlow property rather than building a new flow. Every
     * collector therefore observes exactly what that repository emits.
     */
    operator fun invoke(): Flow<PagingState<SupportRequest>> {
        return supportViewsRepository.dataFlow
    }
}
