/*
 * Returns the repository's markdown list for a MarkdownFilter without further filtering or
 * sorting, so its order and contents come entirely from the repository.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class GetMarkdownListUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(filter: MarkdownFilter): List<Markdown> {
        return repository.getMarkdownList(filter)
    }
}
