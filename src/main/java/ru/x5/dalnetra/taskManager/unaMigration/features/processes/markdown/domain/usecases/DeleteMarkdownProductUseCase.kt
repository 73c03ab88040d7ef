/*
 * Deletes one markdown product through the repository by its string id, unlike
 * DeleteMarkdownsUseCase, which takes integer ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class DeleteMarkdownProductUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(id: String) {
        repository.deleteMarkdownProduct(id)
    }
}
