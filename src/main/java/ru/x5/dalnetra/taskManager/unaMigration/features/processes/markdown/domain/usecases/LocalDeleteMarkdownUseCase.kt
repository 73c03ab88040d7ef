/*
 * Deletes a markdown product locally by its string id through the repository's local delete call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class LocalDeleteMarkdownUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(id: String) {
        repository.localDeleteMarkdownProduct(id)
    }
}
