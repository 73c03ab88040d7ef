/*
 * Fetches the latest comment for one support request; the result is nullable.
 */
package ru.x5.una.features.supportRequests.comments.domain.repository

import ru.x5.una.features.supportRequests.comments.domain.model.Comment

interface SupportRequestsLastCommentRepository {
    suspend fun fetchLastComment(supportRequestId: Long): Comment?
}
