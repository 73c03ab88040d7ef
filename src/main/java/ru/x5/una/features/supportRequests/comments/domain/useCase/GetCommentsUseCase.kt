/*
 * Asks the repository to load comments with the given page size; nothing is returned, so results
 * are observed through the repository's data flow.
 */
package ru.x5.una.features.supportRequests.comments.domain.useCase

import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository

internal class GetCommentsUseCase(
    private val repository: SupportRequestsCommentsRepository,
) {
    suspend operator fun invoke(pageSize: Int) {
        repository.getComments(pageSize)
    }
}
