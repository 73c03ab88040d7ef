/*
 * Splits paged comment loading into suspend triggers that take only a page size and return
 * nothing, plus a per-request PagingState flow that carries the loaded comments, and inherits
 * last-comment fetching.
 */
package ru.x5.una.features.supportRequests.comments.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.pagination.base.PagingState
import ru.x5.una.features.supportRequests.comments.domain.model.Comment

interface SupportRequestsCommentsRepository : SupportRequestsLastCommentRepository {
    suspend fun getComments(pageSize: Int)

    suspend fun refresh(pageSize: Int)

    fun getDataFlow(supportRequestId: Long): Flow<PagingState<Comment>>
}
