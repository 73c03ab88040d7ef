/*
 * Forwards activation, with printer name and copies, straight to the repository and returns its
 * list unchanged, and ids and copies are not checked here.
 */
package ru.x5.aura.mgk.features.markdown.domain.usecase

import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.repository.MarkdownRepository

class ActivateMarkdownsUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(ids: List<Long>, printerName: String, copies: Int): List<Markdown> {
        return repository.activateMarkdowns(ids, printerName, copies)
    }
}
