/*
 * Exposes the repository's dataFlow of paging states for support requests to callers.
 */
package ru.x5.una.features.supportrequestsview.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequest
import ru.x5.una.features.supportrequestsview.domain.repository.SupportRequestsRepository

class GetSupportRequestPagedUseCase(
    private val supportRequestsRepository: SupportRequestsRepository
) {
    operator fun invoke(
    ): Flow<PagingState<SupportRequest>> {
        // Returns the repository's flow as it is, with no mapping or filtering here, so collectors
        // see exactly what the repository emits.
        return supportRequestsRepository.dataFlow
    }
}
