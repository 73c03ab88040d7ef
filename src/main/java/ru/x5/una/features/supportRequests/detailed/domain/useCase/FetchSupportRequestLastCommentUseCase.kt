package ru.x5.una.features.supportRequests.detailed.domain.useCase

import ru.x5.una.features.supportRequests.comments.domain.model.Comment
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsLastCommentRepository

internal class FetchSupportRequestLastCommentUseCase(
    private val supportRequestsLastCommentRepository: SupportRequestsLastCommentRepository
) {
    /**
     * Reads from the comments feature's repository; a request without comments gives null.
     */
    suspend operator fun invoke(supportRequestId: Long): Comment? = supportRequestsLastCommentRepository.fetchLastComment(supportRequestId)
}
