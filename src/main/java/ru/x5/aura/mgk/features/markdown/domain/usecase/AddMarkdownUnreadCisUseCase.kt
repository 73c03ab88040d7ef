/*
 * Forwards the article alone, with no barcode, to the repository and returns its Double result
 * unchanged.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class AddMarkdownUnreadCisUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(article: String): Double {
        return repository.addMarkdownUnreadCis(article)
    }
}
