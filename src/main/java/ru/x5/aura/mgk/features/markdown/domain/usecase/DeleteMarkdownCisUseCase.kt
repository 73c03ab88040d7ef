/*
 * Passes markdown id, article and CIS in that order to the repository's single CIS removal, with
 * no checks here.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class DeleteMarkdownCisUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(markdownId: Long, article: String, cis: String) {
        repository.deleteMarkdownCis(markdownId, article, cis)
    }
}
