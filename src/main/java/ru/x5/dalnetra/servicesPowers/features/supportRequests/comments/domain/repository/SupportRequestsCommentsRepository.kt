/*
 * Paged comment loading: getComments and refresh take only a page size, while getDataFlow is the
 * single member here taking a support request id and emits PagingState of comments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

/**
 * Also inherits fetchLastComment from SupportRequestsLastCommentRepository.
 */
interface SupportRequestsCommentsRepository : SupportRequestsLastCommentRepository {
    suspend fun getComments(pageSize: Int)
    suspend fun refresh(pageSize: Int)
    fun getDataFlow(supportRequestId: Long): Flow<PagingState<Comment>>
}
