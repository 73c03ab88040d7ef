/*
 * Reports to the repository that markdowns were created for a product, passing its id with a
 * MarkdownInGK list, the type CreateMarkdownInGkUseCase returns; nothing comes back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class GetMarkdownCreatedUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(productId: String, markdowns: List<MarkdownInGK>) {
        repository.markdownCreated(productId, markdowns)
    }
}
