/*
 * Forwards a markdown id and new price to the repository, and the price is not checked for range
 * or sign here.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class ChangeMarkdownPriceUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(markdownId: Long, markdownPrice: Double) {
        repository.changeMarkdownPrice(markdownId, markdownPrice)
    }
}
