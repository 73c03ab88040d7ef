/*
 * Exposes the comment PagingState flow for one support request by passing the id straight to
 * getDataFlow, with no mapping, filtering or caching added.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

class GetCommentsFlowUseCase(private val repository: SupportRequestsCommentsRepository) {
    /**
     * Not suspending, so it only builds the flow; collecting it is left to the caller.
     */
    operator fun invoke(supportRequestId: Long): Flow<PagingState<Comment>> {
        return repository.getDataFlow(supportRequestId)
    }
}
