/*
 * Asks the repository to refresh comments with the given page size.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

class RefreshCommentsUseCase(private val repository: SupportRequestsCommentsRepository) {
    /**
     * Returns Unit and takes no support request id, so it yields no comments itself.
     */
    suspend operator fun invoke(pageSize: Int) {
        repository.refresh(pageSize)
    }
}
