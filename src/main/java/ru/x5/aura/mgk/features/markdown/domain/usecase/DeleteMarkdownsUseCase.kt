/*
 * Passes the id list straight to the repository for deletion, and empty or duplicate ids are
 * forwarded unchecked.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class DeleteMarkdownsUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(ids: List<Long>) {
        repository.deleteMarkdowns(ids)
    }
}
