/*
 * Passes the id list straight to the repository for cancellation, and an empty list is forwarded
 * without checks.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class CancelMarkdownsUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(ids: List<Long>) {
        repository.cancelMarkdowns(ids)
    }
}
