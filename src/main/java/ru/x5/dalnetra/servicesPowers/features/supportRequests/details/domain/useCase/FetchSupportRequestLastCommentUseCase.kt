/*
 * Passes the request id to the last-comment repository and returns its nullable Comment without
 * change.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsLastCommentRepository

internal class FetchSupportRequestLastCommentUseCase(
    private val supportRequestsLastCommentRepository: SupportRequestsLastCommentRepository,
) {
    /**
     * Repository exceptions are not caught here; the full-info use case records them as a failed
     * Result.
     */
    suspend operator fun invoke(supportRequestId: Long): Comment? {
        return supportRequestsLastCommentRepository.fetchLastComment(supportRequestId)
    }
}
