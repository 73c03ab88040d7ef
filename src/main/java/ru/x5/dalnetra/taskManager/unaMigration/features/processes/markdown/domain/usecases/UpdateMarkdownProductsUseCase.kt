/*
 * Asks the repository to update the markdown products; it takes no input and returns no value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class UpdateMarkdownProductsUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke() {
        repository.updateMarkdownProducts()
    }
}
