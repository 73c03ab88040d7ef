/*
 * Asks the repository to refresh comments with the given page size; nothing is returned, so
 * callers watch the repository's data flow.
 */
package ru.x5.una.features.supportRequests.comments.domain.useCase

import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

internal class RefreshCommentsUseCase(
    private val repository: SupportRequestsCommentsRepository,
) {
    suspend operator fun invoke(pageSize: Int) {
        repository.refresh(pageSize)
    }
}
