/*
 * Asks the repository to load comments with the given page size.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

class GetCommentsUseCase(private val repository: SupportRequestsCommentsRepository) {
    /**
     * Returns Unit and takes no support request id, so it yields no comments itself.
     */
    suspend operator fun invoke(pageSize: Int) {
        repository.getComments(pageSize)
    }
}
