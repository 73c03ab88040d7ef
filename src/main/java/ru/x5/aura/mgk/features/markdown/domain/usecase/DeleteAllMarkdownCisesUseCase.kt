/*
 * Forwards an article to the repository's bulk CIS removal, and unlike single deletion no markdown
 * id or CIS is passed.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class DeleteAllMarkdownCisesUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(article: String) {
        repository.deleteAllMarkdownCises(article)
    }
}
