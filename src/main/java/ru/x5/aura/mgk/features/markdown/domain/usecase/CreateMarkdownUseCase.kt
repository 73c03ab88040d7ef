/*
 * Hands a MarkdownCreator to the repository and returns the markdowns it yields, and the result is
 * a list, so one creation call may give several entries.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class CreateMarkdownUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(creator: MarkdownCreator): List<Markdown> {
        return repository.createMarkdown(creator)
    }
}
