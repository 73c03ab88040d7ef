/*
 * Loads a markdown typed product by its string id; the return type is inferred from the repository
 * call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class LoadMarkdownTypedProductUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(id: String) = repository.loadMarkdownTypedProduct(id)
}
