/*
 * Single suspend lookup of a support request's last comment, with a nullable result.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

interface SupportRequestsLastCommentRepository {
    suspend fun fetchLastComment(supportRequestId: Long) : Comment?
}
