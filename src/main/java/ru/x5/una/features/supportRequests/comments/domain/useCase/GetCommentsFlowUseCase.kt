/*
 * Hands out the repository's paged comment flow for one support request unchanged.
 */
package ru.x5.una.features.supportRequests.comments.domain.useCase

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.pagination.base.PagingState
import ru.x5.una.features.supportRequests.comments.domain.model.Comment
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

internal class GetCommentsFlowUseCase(
    private val repository: SupportRequestsCommentsRepository,
) {

    /**
     * Only this call takes the request ID; page loads are started separately through getComments
     * and refresh, which take just a page size.
     */
    operator fun invoke(supportRequestId: Long): Flow<PagingState<Comment>> {
        return repository.getDataFlow(supportRequestId)
    }
}
